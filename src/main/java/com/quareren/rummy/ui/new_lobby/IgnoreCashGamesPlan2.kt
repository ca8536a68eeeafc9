/*
 * Callback for a cash game plan that ignores its argument.
 */
package com.quareren.rummy.ui.new_lobby

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

object IgnoreCashGamesPlan2 : (CashGamesPlans) -> Unit {
    override fun invoke(p1: CashGamesPlans) {
    }
}
