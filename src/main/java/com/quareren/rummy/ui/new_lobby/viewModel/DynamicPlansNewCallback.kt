/*
 * Handles the cash-game plans response; a null or unsuccessful response does nothing. It stores
 * the plans in cashGames, filtered by the user's category unless showAll is set, and optionally
 * publishes them. It then subscribes to plan updates and requests four dynamic-plan lists. All
 * four callbacks share one counter with the 5000 ms DynamicPlansTimeoutCallback, which republishes
 * the list if fewer than four have answered.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.setData
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlansResponse
import com.quareren.rummy.ui.lobby.model.DynamicPlanResponse
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf
import kotlin.jvm.internal.Ref

class DynamicPlansNewCallback(
    private val showAll: Boolean,
    private val instantUpdateList: Boolean,
    private val model: CashGamesViewModel,
) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Unchecked cast; a value of any other type throws ClassCastException.
        invoke(p1 as CashGamesPlansResponse?)
    }

    fun invoke(info: CashGamesPlansResponse?) {
        if (info != null && info.success) {
            if (showAll)
                cashGames = info.info
            else
                cashGames = info.info.filter {
                    // A plan with no visibleCategories is shown to everyone. Otherwise it is kept
                    // when the list contains the user's user_category or category. If reading the
                    // profile throws, for example because the current activity is not a
                    // BaseActivity or the profile is not loaded, the trace is printed and the plan
                    // is kept.
                    if (!it.visibleCategories.isNullOrEmpty())
                        try {
                            it.visibleCategories!!
                                .contains((currentActivity as BaseActivity)
                                    .profileViewModel.userProfileInfo.value!!.user_category) ||
                                    it.visibleCategories!!.contains((currentActivity as BaseActivity)
                                        .profileViewModel.userProfileInfo.value!!.category)
                        } catch (e: Exception) {
                            printTrace(e)
                            true
                        }
                    else true
                }
            if (instantUpdateList)
                model._cashGamesPlans.setData(cashGames.toMutableList())
            model.subscribePlanUpdates()
            // Shared response counter: each DynamicPlansResponseCallback increments it, and the
            // timeout reads it.
            val totalUpdates = Ref.IntRef()
            arrayOf("pointsPlans", "poolsPlans", "dealsPlans", "koPlans").iterator().forEach { eventName ->
                val request = jsonObjectOf("userId" to model.getUserId(),
                    "userUniqueId" to model.getUserId())
                val callback = DynamicPlansResponseCallback(model, totalUpdates, eventName)
                // emit connects, skips an event still pending, frees it after 7000 ms without an
                // ack and sends once more after 2500 ms.
                model.emit<DynamicPlanResponse>(eventName, request, 2500L) { callback(it) }
            }
            // Example: if only three of the four events answer within 5000 ms, the counter reads 3
            // and the timeout republishes cashGames.
            timeOut(5000L, DynamicPlansTimeoutCallback(totalUpdates, model))
        }
    }

}
