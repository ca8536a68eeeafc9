package com.quareren.rummy.ui.tournys.view

import com.quareren.rummy.db.deleteTourneyRemainder
import com.quareren.rummy.R
import com.quareren.rummy.db.deleteTourneyRemainder
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.tournys.models.UnRegisterTournamentResponse

/**
 * Leave the tournament
 *******************************************************************************/
internal class TournysDetailsLeaveTournamentAction(private val activity: TournysDetailsActivity) :
    (String, String) -> Unit {
    override fun invoke(planId: String, tournamentId: String) {
        // The observer is bound to the activity's lifecycle, so results stop arriving once it is
        // destroyed.
        activity.viewModel.leaveTournament(
            planId,
            tournamentId,
            activity.tournys_plan_details
        )
            .observe(activity, LeaveTournamentObserver(activity))
    }

    companion object {
        fun onLeaveTournamentResult(
            activity: TournysDetailsActivity,
            unRegisterTournamentResponse: UnRegisterTournamentResponse
        ) {
            handleLeaveResult(activity, unRegisterTournamentResponse)
        }

        private fun handleLeaveResult(
            activity: TournysDetailsActivity,
            unRegisterTournamentResponse: UnRegisterTournamentResponse
        ) {
            log("leaveTournament", unRegisterTournamentResponse.toJson().toString())
            // On success the reminder for this plan is removed before the screen closes. On
            // failure the screen stays open and shows the server's description.
            if (unRegisterTournamentResponse.success) {
                activity.showToast(activity.getString(R.string.tourney_unregister_success))
                deleteTourneyRemainder(activity, activity.tournys_plan_details._id)
                activity.finish()
            } else {
                activity.showSnack(unRegisterTournamentResponse.description)
            }
        }
    }
}
