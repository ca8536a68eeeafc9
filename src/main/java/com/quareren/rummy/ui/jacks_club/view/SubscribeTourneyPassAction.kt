/*
 * No-argument callback that hands its PassInfo to the activity's subscribingTourneyPass when
 * invoked.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.quareren.rummy.ui.jacks_club.model.PassInfo

class SubscribeTourneyPassAction(
    private val activity: JaxClubDetailsActivity,
    private val info: PassInfo
): () -> Unit {
    override fun invoke() {
        activity.subscribingTourneyPass(info)
    }
}
