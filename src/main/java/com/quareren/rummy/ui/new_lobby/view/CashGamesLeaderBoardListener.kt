/*
 * Passes its three strings and optional win-distribution list to the fragment's
 * onLeaderBoardClicked in the same order. A null list is forwarded as is.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class CashGamesLeaderBoardListener(private val receiver: CashGamesFragment)
    : (String, List<CashGamesPlans.WinDistribution>?, String, String) -> Unit
{
    override fun invoke(p1: String, p2: List<CashGamesPlans.WinDistribution>?, p3: String, p4: String)
    {
        receiver.onLeaderBoardClicked(p1, p2, p3, p4)
    }
}
