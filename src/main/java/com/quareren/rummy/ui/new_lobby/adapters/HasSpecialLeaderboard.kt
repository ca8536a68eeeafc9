/*
 * True when a plan's special leaderboard content is neither null nor empty.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

object HasSpecialLeaderboard : (CashGamesPlans) -> Boolean {
    override fun invoke(it: CashGamesPlans): Boolean = !it.specialLeaderboardContent.isNullOrEmpty()
}
