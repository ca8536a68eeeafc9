/*
 * Keeps the buy-in amount in a points join dialog in step with a seek bar. Each progress change
 * becomes an amount, which is written into the dialog and passed to the fragment's balance check.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePoints
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

internal class PointsSeekBarListener(
    private val balanceInfo: AvailableBalanceResponsePoints.Info,
    private val dialogView: View,
    private val fragment: CashGamesFragment,
    private val plan: CashGamesPlans, private val planId : String,
    private val dialog: AdaptiveDialog
) : SeekBar.OnSeekBarChangeListener {
    /**
     * Runs for every change, user-made or not, because fromUser is not checked.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress is an offset above the minimum buy-in, so minBuyIn 100 and progress 40 give
        // 140, and progress 0 gives the minimum itself.
        val addon = (balanceInfo.minBuyIn + progress).toDouble()
        dialogView.findViewById<TextView>(R.id.byInAmt).text = "${addon.toInt()}"
        CashGamesFragment.validatedBalanceSufficient(balanceInfo, dialogView, fragment, plan, planId, dialog, amount = addon)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
