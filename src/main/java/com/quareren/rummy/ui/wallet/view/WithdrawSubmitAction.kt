/*
 * Validates the amount typed into the withdrawal popup and submits it. An empty or too-small
 * amount turns the error label red, and an amount above winnings shows a snackbar. Otherwise the
 * withdraw view model sends the request with a callback that holds the dialog and fragment.
 */
package com.quareren.rummy.ui.wallet.view

import com.quareren.rummy.R
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.databinding.WithdrawlPopupBinding
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.wallet.model.WalletDetailsResponse

internal class WithdrawSubmitAction(
    private val dialogView: WithdrawlPopupBinding,
    private val fragment: NewUpiUiFragment,
    private val dialog: AdaptiveDialog
) : () -> Unit {
    override fun invoke() {
    fragment.apply {
        // Resets the error label to black on every submit, so red left from an earlier try is
        // cleared before validation.
        dialogView.error.setTextColor(resources.getColor(R.color.black))
        val amount: String = dialogView.etWithdrawMoney.text.toString()
        if (amount.isNotEmpty()) {
            // toInt throws NumberFormatException on input such as "12.5" or a value beyond the Int
            // range.
            val value: Int = amount.toInt() // this is the ammount entered
            val minValue = 200
            val walletDetails: WalletDetailsResponse? =
                viewModel.walletDetailsResponse.value
            // Falls back to 200 when wallet details or their minimum are missing; for example,
            // with no details, entering 150 turns the label red.
            val minWiithdraw: Int =
                walletDetails?.info?.minWithdrawalAmount?.toInt() ?: minValue

            if (value < minWiithdraw) {
                dialogView.error.setTextColor(resources.getColor(R.color.red))
            } else {
                val currentDetails: WalletDetailsResponse? =
                    viewModel.walletDetailsResponse.value
                // Missing winnings count as 0, so any amount that passes the minimum then gets the
                // snackbar. With winnings of 500, entering 600 shows it and entering 500 is
                // submitted.
                val winninngAmt: Int = currentDetails?.info?.winnings?.toInt() ?: 0
                if (amount.toInt() > winninngAmt) {
                    val message: String =
                        getString(R.string.withdraw_enter_amount_greater_than)
                    showSnack(message)
                } else {
                    // Submits the amount as a Double with the fragment's detailId;
                    // WithdrawStatusCallback is given the dialog and fragment.
                    withdrawViewModel.withdrawalmoney(
                        detailId,
                        amount.toDouble(),
                        WithdrawStatusCallback(dialog, fragment)
                    )
                }
            }
        } else {
            // An empty field is rejected the same way as a too-small amount.
            dialogView.error.setTextColor(resources.getColor(R.color.red))
        }
    }
}
}
