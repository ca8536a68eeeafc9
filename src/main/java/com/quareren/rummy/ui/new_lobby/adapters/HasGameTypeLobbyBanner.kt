/*
 * Row predicate that is true when a plan carries game-type lobby banner content.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

object HasGameTypeLobbyBanner : (CashGamesPlans) -> Boolean {
    override fun invoke(it: CashGamesPlans): Boolean = it.gameTypeLobbyBannerContent != null
}
