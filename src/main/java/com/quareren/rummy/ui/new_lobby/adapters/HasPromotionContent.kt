/*
 * Row predicate that is true when a plan carries promotion content.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

object HasPromotionContent : (CashGamesPlans) -> Boolean {
    override fun invoke(it: CashGamesPlans): Boolean = it.promotionContent != null
}
