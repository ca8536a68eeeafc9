/*
 * Supplies a click handler for special leaderboard items that ignores the clicked item.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails

object SpecialLeaderboardItemClick : (SpecialLeaderboardDetails.SpecialLeaderboardItem) -> Unit {
    override fun invoke(it: SpecialLeaderboardDetails.SpecialLeaderboardItem) {
        // Nothing needs to be done
    }
}
