/*
 * Counts a cash-game row's progress bar down from millisInFuture, ticking every 50 ms, and
 * switches the row to its in-progress state when time runs out.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View

import com.quareren.rummy.databinding.CashGamesNewItemviewBinding
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.utils.EasyBindingSectionAdapter

class CashGamesCountDownTimer(
    private val holder: EasyBindingSectionAdapter.ItemHolder<CashGamesNewItemviewBinding>,
    private val plan: CashGamesPlans,
    private val adapter: CashGamesAdapter,
    private val position: Int,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 50) {

    /**
     * The bar is hidden and the game-in-progress state shown. Pools, Deals and KO rows also show
     * waiting for players, and the row at the position captured at construction is rebound.
     */
    override fun onFinish() {
        holder.binding.progressbarCashGames.visibility = View.GONE
        CashGamesAdapter.showGameInProgress(plan, holder, adapter)
        if (plan.format == "Pools" || plan.format == "Deals" || plan.format == "KO") {
            CashGamesAdapter.visibleWaitingForPlayers(holder)
        }
        adapter.notifyItemChanged(position)
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Progress equals the remaining milliseconds truncated to Int; for example, 1500 ms left
        // sets progress 1500.
        holder.binding.progressbarCashGames.progress = millisUntilFinished.toInt()
    }
}
