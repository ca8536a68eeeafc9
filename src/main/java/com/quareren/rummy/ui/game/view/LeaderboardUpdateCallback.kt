/*
 * Copies total skill points and rank from a received leaderboard onto each pool user with the same
 * userUniqueId, then refreshes the player views.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.tournys.models.JaxLeaderboard

internal class LeaderboardUpdateCallback(private val fragment: KOGameFragment) : (JaxLeaderboard) -> Unit {
    override fun invoke(leaderboard: JaxLeaderboard) {
        // Users without an entry keep their old values; a null list still reaches the refresh.
        fragment.playerViews.poolUsers?.forEach { poolUser ->
            leaderboard.info.find { poolUser.userUniqueId == it.userUniqueId }?.let { userRank ->
                poolUser.jaxLbPts = userRank.totalSkillPoints
                poolUser.jaxRank = userRank.rank
            }
        }
        fragment.playerViews.refreshPlayers(refresh = true);
    }
}
