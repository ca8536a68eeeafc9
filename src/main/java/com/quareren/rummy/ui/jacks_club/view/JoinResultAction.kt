/*
 * Handles a tournament join reply. On success it shows a trophy popup, whose Okay finishes the
 * activity, and reloads tournaments, club configuration, pass info and notification subscriptions.
 * On failure it shows the server description as a toast.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.view.ViewGroup
import com.quareren.rummy.R
import com.quareren.rummy.extensions.positiveNegativePopup
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.tournys.models.JoinTournamentResponse

class JoinResultAction(
    private val activity: JaxClubDetailsActivity,
    private val passName: String
): (JoinTournamentResponse) -> Unit {
    override fun invoke(response: JoinTournamentResponse) {
        if (response.success) {
            positiveNegativePopup(
                activity,
                R.drawable.ic_trophy,
                passName,
                "Successfully Registered To Tournament",
                "Okay",
                null,
                activity.binding.root as ViewGroup,
                JoinPopupOkayAction(activity)
            )
            // These reloads are requested right after the popup opens, not after Okay is tapped,
            // so they run while the popup is still up.
            activity.tourneysViewModel.getActiveTournaments()
            activity.jaxViewModel.getJaxClubConfiguration()
            activity.jaxViewModel.getTourneyPassInfo()
            activity.globalSocketVM.subscribeNotifications()
        } else {
            showToast(activity, response.description ?: "")
        }
    }
}
