/*
 * Bundles a plan and a fragment into a no-argument action that calls gotoJoin with them.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class OnJoinClickedAction(val plans:CashGamesPlans, val fragment: CashGamesFragment):()->Unit{
    override fun invoke() {
        gotoJoin(plans, fragment)
    }
}
