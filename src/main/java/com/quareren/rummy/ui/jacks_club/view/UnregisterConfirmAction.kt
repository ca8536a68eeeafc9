/*
 * Confirm dialog callback: only when confirmed is true does it ask jaxViewModel to unregister from
 * the club, sending the reply to UnregisterResultAction.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig

class UnregisterConfirmAction(
    private val activity: JaxClubDetailsActivity,
    private val jaxClub: JaxClubConfig.Info
): (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.jaxViewModel.unregisterJaxClub(
                jaxClub.jaxGamesType,
                jaxClub.id,
                UnregisterResultAction(activity)
            )
        }
    }
}
