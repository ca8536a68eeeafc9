/*
 * Appends matching plans to the caller's list for each option found in the current value of
 * cashGameFilterPopup.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import kotlin.jvm.internal.Ref

internal fun filterPlansFromPopup(
    cashGamesFragment: CashGamesFragment,
    filterListFromPopup: Ref.ObjectRef<ArrayList<CashGamesPlans>>,
    listCashGamePlans: List<CashGamesPlans>
) {

    // The value must be non-null here or !! throws; if it contains none of the three options, the
    // list is left unchanged.
    if (cashGamesFragment.cashGamesViewModel.cashGameFilterPopup.value!!
            .contains("Fast Filling")
    ) {
        filterListFromPopup.element.addAll(ArrayList(
            listCashGamePlans.filter {
                it.tableDetails != null && it.activeUsersList != null
            })
        )
    }
    if (cashGamesFragment.cashGamesViewModel.cashGameFilterPopup.value!!
            .contains("High")
    ) {
        filterListFromPopup.element.addAll(
            ArrayList(listCashGamePlans.filter {
                !it.tag.isNullOrEmpty() && it.tag == "HIGH"
            })
        )
    }

    // Existing contents are never cleared, and a plan that matches several selected options is
    // appended once per match; e.g. tags [HIGH, LOW, null] with High and Low selected append the
    // HIGH plan, then the LOW plan.
    if (cashGamesFragment.cashGamesViewModel.cashGameFilterPopup.value!!
            .contains("Low")
    ) {
        filterListFromPopup.element.addAll(ArrayList(
            listCashGamePlans.filter {
                !it.tag.isNullOrEmpty() && it.tag == "LOW"
            })
        )
    }
}
