/*
 * Shows the reverse-withdrawal popup for one pending withdrawal with its id and formatted amount,
 * and hands the popup a CancelWithdrawalAction for the same item.
 */
package com.quareren.rummy.ui.withdraw.view

import com.quareren.rummy.ui.wallet.model.PendingWithdrawalInfo

class ReversePopupAction(
    private val activity: WithdrawActivity,
    private val pendingWithdrawal: PendingWithdrawalInfo
) : () -> Unit {
    override fun invoke() {
        activity.showReverseWithdrawalPopup(
            pendingWithdrawal.withdrawalId,
            pendingWithdrawal.formattedAmount,
            CancelWithdrawalAction(activity, pendingWithdrawal)
        )
    }
}
