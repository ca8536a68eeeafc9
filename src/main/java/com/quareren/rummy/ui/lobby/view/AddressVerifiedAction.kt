/*
 * Second link of the add-cash chain: it hands AddBalanceLauncher, with the same popup flag, to
 * checkUserAddressVerificationStatus as its callback.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.extensions.checkUserAddressVerificationStatus

internal class AddressVerifiedAction(
    private val activity: HomeActivity,
    private val popupNeeded: Boolean,
) : () -> Unit {
    override fun invoke() {
        activity.checkUserAddressVerificationStatus(
            allowUserToPlay = AddBalanceLauncher(popupNeeded, activity),
        )
    }
}
