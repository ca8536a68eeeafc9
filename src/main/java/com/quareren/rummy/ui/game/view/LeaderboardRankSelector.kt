/*
 * A sort selector that returns an entry's rank, so sorting with it orders leaderboard entries by
 * rank.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.LeaderboardInfo

internal object LeaderboardRankSelector : (LeaderboardInfo) -> Comparable<*> {
    override fun invoke(it: LeaderboardInfo): Comparable<*> = it.rank
}
