/*
 * Prepares and opens the withdrawal dialog once pending withdrawals load. It hands the response to
 * the fragment, clears the amount field, resets the three TDS rows and shows current winnings.
 */
package com.quareren.rummy.ui.wallet.view

import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.databinding.WithdrawlPopupBinding
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalResponse

internal class PendingWithdrawalCallback(
        private val owner: NewUpiUiFragment,
        private val dialogView: WithdrawlPopupBinding,
        private val dialog: AdaptiveDialog
    ) :
        (PendingWithdrawalResponse) -> Unit {
        override fun invoke(it: PendingWithdrawalResponse) {
            owner.setPendingWithdrawalStatus(it, dialogView)
            dialogView.etWithdrawMoney.setText("")
            // The template renders as ₹0, so each TDS row starts at zero until a new TDS check
            // fills it.
            dialogView.txTdsDeducted.setText("₹${0}")
            dialogView.txTdsYllGet.setText("₹${0}")
            dialogView.txTdsCashBack.setText("₹${0}")
            // If wallet details have not loaded, the safe-call chain yields null and the balance
            // field gets null text.
            dialogView.tvMoney.text = owner.viewModel.walletDetailsResponse.value?.info?.let { info -> info.winnings.toDecimalFormat() }
            dialog.show()
        }
    }
