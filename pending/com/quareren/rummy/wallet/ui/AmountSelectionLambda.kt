/*
 * After a 250 ms pause, stores the chosen amount on the wallet fragment when no amount error is
 * showing, then marks the matching preset and recalculates the bonus.
 */
package com.quareren.rummy.wallet.ui

import android.view.View
import com.quareren.rummy.extensions.runOnMain
import kotlinx.coroutines.delay

internal class AmountSelectionLambda(
    private val fragment: WalletFragment,
    private val amount: Double,
) {

    companion object {

        fun updateAmountSelection(fragment: WalletFragment) {
            val list = fragment.walletAmounts.filter {
                it.toDouble() == fragment.amountInView
            }
            if (list.isNotEmpty()) {

                // Selection positions are one-based, so 0 means no preset; for example amounts
                // ["100","500"] with 500.0 in view select 2, while 250.0 selects 0.
                fragment.walletAmounts.forEachIndexed { index, amount ->
                    if (amount == fragment.amountInView.toInt().toString()) {
                        fragment.handlingAmountSelections(index + 1)
                    }
                }
            } else fragment.handlingAmountSelections(0)
        }
    }


    suspend fun invokeSuspend() {
        delay(250)
        // Skipped unless the error text is GONE, so nothing changes while it is shown.
        if (fragment.binding.tvAmountError.visibility == View.GONE) {
            fragment.amountInView = amount
            runOnMain { updateAmountSelection(fragment) }
            fragment.calculateBonus()
        }
    }
}
