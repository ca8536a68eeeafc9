/*
 * A stateless selector that returns a leaderboard entry's rank, for use as a sort key.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.LeaderboardInfo

internal object LeaderboardRankKey:(LeaderboardInfo) -> Int{
    override fun invoke(it: LeaderboardInfo) = it.rank
}
