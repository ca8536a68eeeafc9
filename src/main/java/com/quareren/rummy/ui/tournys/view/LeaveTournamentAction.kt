/*
 * Unregisters from a tournament through the view model and observes the returned result on the
 * activity's lifecycle. The companion handler logs each response, then either confirms and closes
 * the screen or shows the error description.
 */
package com.quareren.rummy.ui.tournys.view

import com.quareren.rummy.R
import com.quareren.rummy.db.deleteTourneyRemainder
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.tournys.models.UnRegisterTournamentResponse

internal class LeaveTournamentAction(
    private val activity: MultiLevelTourneyDetailsActivity
) : (String, String) -> Unit {

    override fun invoke(planId: String, tournamentId: String) {
        activity.tourneysViewModel.leaveTournament(
            planId,
            tournamentId,
            activity.tournysPlanDetails
        ).observe(activity) { onLeaveTournamentResult(activity, it) }
    }

    companion object {
        internal fun onLeaveTournamentResult(
            activity: MultiLevelTourneyDetailsActivity,
            it: UnRegisterTournamentResponse
        ) {
            log("leaveTournament", it.toJson().toString())
            // On success a toast is shown and the activity finishes; on failure the screen stays
            // open and shows a snackbar with the response description.
            if (it.success) {
                val msg = activity.getString(R.string.tourney_unregister_success)
                activity.showToast(msg)
                // Deleted before finish, so the stored entry for this plan's _id is gone once the
                // screen closes.
                deleteTourneyRemainder(activity, activity.tournysPlanDetails._id)
                activity.finish()
            } else activity.showSnack(it.description)
        }
    }
}
