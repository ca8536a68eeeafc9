/*
 * Sends a leave-tournament request through the activity's tourneys view model and observes the
 * result on the activity's lifecycle. handleLeaveResponse logs the response as JSON. On success it
 * shows a toast, deletes the stored reminder and finishes the activity. On failure it shows the
 * response description in a snackbar.
 */
package com.quareren.rummy.ui.tournys.view

import com.quareren.rummy.db.deleteTourneyRemainder
import com.quareren.rummy.R
import com.quareren.rummy.db.deleteTourneyRemainder
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.tournys.models.UnRegisterTournamentResponse

class LeaveTourneyAction(private val activity: MultiLevelTourneyDetailsActivity) : (String, String) -> Unit {

    override fun invoke(planId: String, tournamentId: String) {
        // The plan details are read from the activity at call time and passed along with the two
        // ids.
        activity.tourneysViewModel.leaveTournament(planId, tournamentId, activity.tournysPlanDetails).observe(activity) { handleLeaveResponse(activity, it) }
    }

    companion object {
        fun handleLeaveResponse(activity: MultiLevelTourneyDetailsActivity, response: UnRegisterTournamentResponse) {
            log("leaveTournament", toJson(response).toString())
            if (response.success) {
                showToast(activity, activity.getString(R.string.tourney_unregister_success))
                // The reminder is removed by the plan details' _id, not by the tournamentId
                // argument. It is deleted before finish() is called.
                deleteTourneyRemainder(activity, activity.tournysPlanDetails._id)
                activity.finish()
            } else {
                activity.showSnack(response.description)
            }
        }
    }
}
