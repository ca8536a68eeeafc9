/*
 * Suspending extension that hands the given plans, unchanged, to the fragment's
 * handleFilterFromPopup.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

suspend fun CashGamesFragment.filterFromPopup(selectedPlans:List<CashGamesPlans>){
    handleFilterFromPopup(selectedPlans)
}
