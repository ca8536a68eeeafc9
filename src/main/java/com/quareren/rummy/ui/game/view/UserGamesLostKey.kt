package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.offers.model.CashLeaderInfo

/* Sort key: the current user's games lost, everyone else last. */
class UserGamesLostKey(private val fragment : DealsGameFragment) : (CashLeaderInfo) -> Comparable<*> {
    override fun invoke(it: CashLeaderInfo): Comparable<*> {
        // For example, the user with 3 games lost keys as 3, and every other entry keys as
        // Int.MAX_VALUE.
        return if(it.userUniqueId.equals(fragment.viewModel.userId))
        it.games_lost.toInt()
        else Int.MAX_VALUE
    }

}
