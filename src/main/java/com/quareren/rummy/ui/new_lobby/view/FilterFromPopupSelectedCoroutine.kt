/*
 * Suspending extension that narrows the selected plans to the active format filter before handing
 * them to handleFilterFromPopup.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

suspend fun CashGamesFragment.filterFromPopupSelected(selectedPlans:ArrayList<CashGamesPlans>){
    val filtered = ArrayList<CashGamesPlans>()
    // Only plans whose format appears in cashGameFilter survive: with filter [A], plans of formats
    // A and B yield only A. A null filter value throws.
    selectedPlans.filter { plans ->
        cashGamesViewModel.cashGameFilter.value!!.contains(plans.format)
    }.let {
        filtered.addAll(it)
    }
    handleFilterFromPopup(filtered)
}
