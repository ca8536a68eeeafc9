/*
 * Passes each cancel result emitted by LiveData to CancelWithdrawalAction.handleCancelResult,
 * along with the fragment and withdrawal popup binding captured at construction, so the handler
 * can update that dialog.
 */
package com.quareren.rummy.ui.wallet.view

import androidx.lifecycle.Observer
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.databinding.WithdrawlPopupBinding

/** Result of a pending withdrawal's cancel (CancelWithdrawalAction): handled by CancelWithdrawalAction.handleCancelResult. */
internal class CancelResultObserver(
    private val fragment: NewUpiUiFragment,
    private val dialogView: WithdrawlPopupBinding
) : Observer<BaseModel> {
    override fun onChanged(value: BaseModel) {
        CancelWithdrawalAction.handleCancelResult(fragment, dialogView, value)
    }
}
