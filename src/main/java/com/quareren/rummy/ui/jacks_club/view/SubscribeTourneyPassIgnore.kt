/*
 * Popup button callback that does nothing with the chosen button.
 */
package com.quareren.rummy.ui.jacks_club.view

object SubscribeTourneyPassIgnore : (Boolean) -> Unit {
    override fun invoke(positive: Boolean) {
        // ignore
    }
}
