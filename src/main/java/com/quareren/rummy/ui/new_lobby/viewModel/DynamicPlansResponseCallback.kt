/*
 * Handles one dynamic-plan response. On success it merges the plans through plansUpdate. For any
 * non-null reply it then increments the shared counter and republishes cashGames. For "poolsPlans"
 * it also rebuilds the waiting list from cashGames, keeping the plans equal to an entry already
 * waiting.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.setData
import com.quareren.rummy.ui.lobby.model.DynamicPlanResponse
import kotlin.jvm.internal.Ref

class DynamicPlansResponseCallback(
    private val model: CashGamesViewModel,
    private val totalUpdates: Ref.IntRef,
    private val eventName: String,
) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        invoke(p1 as DynamicPlanResponse?)
    }

    fun invoke(info: DynamicPlanResponse?) {
        if (info != null) {
            if (info.success)
                model.plansUpdate(info.info.toMutableList())
            // Counted even when success is false, so the timeout treats a failed reply as
            // answered.
            totalUpdates.element++
            log("totalUpdates", totalUpdates.element)
            model._cashGamesPlans.setData(cashGames.toMutableList())
            if (eventName == "poolsPlans") {
                // A null or empty waiting list is left unchanged.
                model.waitingCashGamesPlans.value?.let { waitingCashGamesPlans ->
                    if (waitingCashGamesPlans.isNotEmpty()) {
                        model.waitingCashGamesPlans.setData(cashGames.filter {
                            waitingCashGamesPlans.contains(it)
                        }.toMutableList())
                    }
                }
            }
        }
    }

}
