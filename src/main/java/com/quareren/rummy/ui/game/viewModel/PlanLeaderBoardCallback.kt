/*
 * Adapts a Leaderboard consumer so that only its info list reaches an optional callback; with no
 * callback, nothing is forwarded.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.Leaderboard
import com.quareren.rummy.ui.game.model.LeaderboardInfo

internal class PlanLeaderBoardCallback(private val callback: ((List<LeaderboardInfo>?) -> Unit)?): (Leaderboard) -> Unit {
    override fun invoke(it: Leaderboard) {
        callback?.invoke(it.info)
    }
}
