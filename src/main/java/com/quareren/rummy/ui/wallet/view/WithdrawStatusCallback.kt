/*
 * Handles a withdrawal request result. On success it dismisses the dialog, shows the status popup
 * and refreshes the total balance, and in every case the server description is shown as a toast.
 */
package com.quareren.rummy.ui.wallet.view

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.showToast

internal class WithdrawStatusCallback(
        private val dialog: AdaptiveDialog,
        private val owner: NewUpiUiFragment
    ) :
        (BaseModel) -> Unit {
        override fun invoke(it: BaseModel) {
            if (it.success) {
                dialog.dismiss(true)
                owner.setWithdrawStatusPopUp(it)
                owner.initTotalBalanceView()
            }
            // This runs for both outcomes, so a failure is reported only through this toast.
            owner.showToast(it.description)
        }
    }
