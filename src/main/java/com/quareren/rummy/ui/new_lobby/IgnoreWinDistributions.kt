/*
 * Callback that takes three strings and an optional list of win distributions, and ignores all
 * four.
 */
package com.quareren.rummy.ui.new_lobby

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

object IgnoreWinDistributions : (String, List<CashGamesPlans.WinDistribution>?, String, String) -> Unit {
    override fun invoke(
        p1: String,
        p2: List<CashGamesPlans.WinDistribution>?,
        p3: String,
        p4: String
    ) {
    }
}
