/*
 * Row predicate that is true when a plan has a heading.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

object HasHeading : (CashGamesPlans) -> Boolean {
    override fun invoke(it: CashGamesPlans): Boolean = it.heading != null
}
