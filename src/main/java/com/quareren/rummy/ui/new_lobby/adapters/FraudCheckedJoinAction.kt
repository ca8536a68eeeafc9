/*
 * Puts a row's join action behind the JOIN_GAME fraud check on the current activity, then joins
 * either with tokens or directly.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import androidx.core.view.isVisible
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.CashGamesNewItemviewBinding
import com.quareren.rummy.extensions.checkFraudStatus
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.utils.EasyBindingSectionAdapter

class FraudCheckedJoinAction(
    private val holder: EasyBindingSectionAdapter.ItemHolder<CashGamesNewItemviewBinding>,
    private val adapter: CashGamesAdapter,
    private val plan: CashGamesPlans
) : () -> Unit {

    override fun invoke() {
        currentActivity?.checkFraudStatus("JOIN_GAME") {
            // A visible token button routes the join through that button's own click handler
            // instead of onJoinCLicked. With no current activity, nothing runs.
            if (holder.binding.flPlayNowBtnTokens.isVisible) {
                holder.binding.flPlayNowBtnTokens.performClicked()
            } else {
                adapter.onJoinCLicked(plan)
            }
        }
    }
}
