/*
 * Cancels a pending withdrawal through the fragment's view model and watches the result. On
 * success it removes the first entry from the cached pending list, refreshes wallet details and
 * pending withdrawals, shows the reverse-success popup and hides the request views. On failure it
 * shows the server's description as a toast.
 */
package com.quareren.rummy.ui.wallet.view

import android.view.View
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.databinding.WithdrawlPopupBinding
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalInfo
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class CancelWithdrawalAction(
    private val fragment: NewUpiUiFragment,
    private val pendingWithdrawal: Ref.ObjectRef<PendingWithdrawalInfo>,
    private val dialogView: WithdrawlPopupBinding
) : () -> Unit {
    override fun invoke() {
        // The withdrawal id is read from the ObjectRef at click time, so the request targets
        // whatever pending entry the ref holds at that moment.
        val data = fragment.viewModel.cancelWithdrawal(pendingWithdrawal.element.withdrawalId)
        // Using the fragment as lifecycle owner ties result delivery to the fragment's lifecycle.
        data.observe(fragment, CancelResultObserver(fragment, dialogView))
    }

    companion object {
        fun handleCancelResult(fragment: NewUpiUiFragment, dialogView: WithdrawlPopupBinding, it: BaseModel) {
            if (it.success) {
                // Drop the cancelled request from the cached pending list
                (fragment.viewModel._pendingWithdrawalResponse.value?.info as ArrayList<PendingWithdrawalInfo>)
                    .removeAt(0)
                notify(fragment.viewModel.pendingWithdrawalResponse)
                fragment.viewModel.getWalletDetailsByToken(true)
                // The popup gets a do-nothing handler, so its button only closes it.
                fragment.showReverseWithdrawalSuccessPopup(EmptyReverseSuccessAction)
                fragment.viewModel.getPendingWithdrawals(true)
                // Hides the pending-request section of the popup now that the request is gone.
                dialogView.withdrawRequestViews.visibility = View.GONE
                dialogView.withdrawRequestTitle.visibility = View.GONE
                fragment.initTotalBalanceView()
            } else {
                // Failure leaves the cached list and the popup views as they were.
                fragment.showToast(it.description)
            }
        }
    }
}
