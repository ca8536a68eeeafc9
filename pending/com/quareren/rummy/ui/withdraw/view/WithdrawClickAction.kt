/*
 * Validates the typed withdrawal amount and then starts a withdrawal from the withdraw screen. The
 * checks run in order: an amount is typed, detailId is non-empty, the withdrawable balance reaches
 * the minimum, and the amount is in range. After that, users in category C1 get a wallet bottom
 * sheet. Other users go through a TDS check, which either shows a confirmation popup wired to
 * TdsConfirmAction or withdraws at once.
 */
package com.quareren.rummy.ui.withdraw.view

import android.widget.EditText

import com.quareren.rummy.R
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.wallet.view.NewWalletBottomFragment

class WithdrawClickAction(
    private val activity: WithdrawActivity
) : () -> Unit {
    override fun invoke() {
        val amountText = activity.findViewById<EditText>(R.id.et_withdrawAmount).text.toString()
        if (amountText.isNotEmpty()) {
            if (activity.detailId != "") {

                // Example: with a withdrawable amount of 1000 and a minimum of 200, any amount
                // from 200 to 1000 passes; with a withdrawable amount of 150, the first check
                // fails whatever is typed.
                val maxAmount = activity.withdrawableAmt.toInt()

                val minWithdrawalAmount =
                    activity.walletViewModel.walletDetailsResponse.value?.info?.minWithdrawalAmount?.toInt() ?: 200

                if (maxAmount < minWithdrawalAmount) {
                    showToast(activity, activity.getString(R.string.winning_bal_is_insufficient))
                } else if (minWithdrawalAmount > amountText.toInt() || amountText.toInt() > activity.withdrawableAmt.toInt()) {
                    showToast(activity, activity.getString(R.string.withdraw_enter_amount_greater_than))
                } else {

                    if (activity.profileViewModel.userProfileInfo.value?.category == "C1") {
                        val bottomSheet = NewWalletBottomFragment()
                        bottomSheet.show(
                            activity.supportFragmentManager,
                            "NewWalletBottomFragment"
                        )
                    } else {
                        // The observer runs for each value that checkTds delivers, and a null
                        // value is ignored.
                        activity.withdrawViewModel.checkTds(amountText).observe(activity, {
                            it?.let {
                                if (it.success) {
                                    if (it.info.tds > 0.0) {
                                        // The withdrawal waits for the popup, which is handed a
                                        // TdsConfirmAction carrying the same amount text.
                                        activity.showWithdrawTDSPopup(
                                            it.info.requestedamount, it.info.tds, it.info.actual_pay, TdsConfirmAction(activity, amountText)
                                        )
                                    } else {
                                        activity.withdrawViewModel.withdrawalmoney(
                                            activity.detailId,
                                            amountText.toDouble()
                                        )
                                    }
                                } else {
                                    showToast(activity, it.description)
                                }
                            }
                        })

                    }

                }
            } else {
                showToast(activity, activity.getString(R.string.add_bank_acc))
            }
        } else {
            showToast(activity, activity.getString(R.string.plesae_enter_amt))
        }
    }
}
