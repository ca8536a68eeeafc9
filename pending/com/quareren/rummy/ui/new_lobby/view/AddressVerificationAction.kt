/*
 * Runs the address-verification check on the current activity, passing a callback that builds an
 * AddressVerifiedCallback from the same fragment and club info.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig

class AddressVerificationAction(
    private val fragment: LobbyTournamentsFragment,
    private val jaxClubConfigInfo: JaxClubConfig.Info
) : () -> Unit {
    override fun invoke() {
        // With no current activity, neither the check nor the callback runs.
        currentActivity?.checkUserAddressVerificationStatus {
            AddressVerifiedCallback(fragment, jaxClubConfigInfo).invoke()
        }
    }
}
