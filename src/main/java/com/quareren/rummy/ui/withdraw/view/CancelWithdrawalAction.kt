/*
 * Cancels one pending withdrawal when invoked and updates the withdraw screen from the server's
 * reply. invoke starts the cancel request and observes its result. On success,
 * onCancelWithdrawalResult trims the local pending list, refreshes wallet and pending data, and
 * shows a success popup; on failure it toasts the reply's description.
 */
package com.quareren.rummy.ui.withdraw.view

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalInfo

class CancelWithdrawalAction(
    private val activity: WithdrawActivity,
    private val pendingWithdrawal: PendingWithdrawalInfo
) : () -> Unit {
    override fun invoke() {
        activity.walletViewModel.cancelWithdrawal(pendingWithdrawal.withdrawalId).observe(
            activity,
            { onCancelWithdrawalResult(activity, it, pendingWithdrawal) }
        )
    }

    companion object {
        /**
         * On success, drops the pending item with the cancelled withdrawal's id. The list must be
         * a non-null ArrayList, or the cast throws.
         */
        internal fun onCancelWithdrawalResult(activity: WithdrawActivity, model: BaseModel, pendingWithdrawal: PendingWithdrawalInfo) {
            if (model.success) {
                (activity.walletViewModel._pendingWithdrawalResponse.value?.info as ArrayList<PendingWithdrawalInfo>)
                    .removeAll { it.withdrawalId == pendingWithdrawal.withdrawalId }
                activity.walletViewModel.pendingWithdrawalResponse.notify()
                activity.walletViewModel.getWalletDetailsByToken(true)
                activity.showReverseWithdrawalSuccessPopup(ReverseSuccessCallback)
                activity.walletViewModel.getPendingWithdrawals(true)
            } else {
                showToast(activity, model.description)
            }
        }
    }
}
