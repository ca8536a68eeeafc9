/*
 * Opens round details for a selected tourney round. For a live round it first refreshes the group
 * info through the view model and pushes the fresh round list into the adapter. It then launches
 * with the refreshed round and group. Otherwise it launches at once with the round and the group
 * info given at construction. Both paths set the same extra keys and start with request code -1.
 */
package com.quareren.rummy.ui.tournys.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo

internal class RoundSelectedAction(
    private val activity: MultiLevelTourneyDetailsActivity,
    private val info: TourneyGroupInfo
) : (TourneyGroupInfo.Tourney, String, Boolean) -> Unit {
    override fun invoke(round: TourneyGroupInfo.Tourney, rejoinAmt: String, isLive: Boolean) {
        if (isLive) {
            // Requires a non-null groupId; the !! throws before any request is made if it is null.
            activity.tourneysViewModel.getGroupInfo(activity.tournysPlanDetails.groupId!!) {
                // The adapter is updated in the callback even when the launch below is skipped.
                activity.roundAdapter.submitList(it.info.tournaments)

                // Launch is skipped only when the helper matches and a MultiTableGameActivity is in front
                if (TourneyRoundDetailsActivity::class.java.simpleName != "MultiTableGameActivity"
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity
                ) {
                    log("\$\$\$ launchActivity", TourneyRoundDetailsActivity::class.simpleName)
                    val intent = Intent(activity, TourneyRoundDetailsActivity::class.java).apply {
                        putExtra("TOURNYS_PLAN_DETAILS", activity.tournysPlanDetails)
                        // The round is looked up by _id in the fresh list, so this extra is null
                        // if the round is no longer there.
                        putExtra("ROUND", it.info.tournaments.find { obj -> obj._id == round._id })
                        putExtra("rejoinAmt", rejoinAmt)
                        putJsonExtra("groupInfo", it)
                        putExtra("isLive", isLive)
                    }
                    activity.startActivityForResult(intent, -1, null)
                }
            }
        } else {
            if (TourneyRoundDetailsActivity::class.java.simpleName != "MultiTableGameActivity"
                || currentActivity == null
                || currentActivity !is MultiTableGameActivity
            ) {
                log("\$\$\$ launchActivity", TourneyRoundDetailsActivity::class.simpleName)
                val intent = Intent(activity, TourneyRoundDetailsActivity::class.java).apply {
                    putExtra("TOURNYS_PLAN_DETAILS", activity.tournysPlanDetails)
                    // Unlike the live path, the round passed in and the constructor's info are
                    // sent as they are.
                    putExtra("ROUND", round)
                    putExtra("rejoinAmt", rejoinAmt)
                    putJsonExtra("groupInfo", info)
                    putExtra("isLive", isLive)
                }
                activity.startActivityForResult(intent, -1, null)
            }
        }
    }
}
