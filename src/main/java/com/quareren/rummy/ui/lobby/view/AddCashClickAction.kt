/*
 * Handles the lobby add-cash click: it logs the click to the server, then hands the address-check
 * step to checkUserAllowToPlay as its callback.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.serverLogger

internal class AddCashClickAction(
    private val activity: HomeActivity,
    private val popupNeeded: Boolean,
) : () -> Unit {
    override fun invoke() {
        serverLogger("lobby - add cash clicked")
        activity.checkUserAllowToPlay(allowUserToPlay = AddressVerifiedAction(activity, popupNeeded))
    }
}
