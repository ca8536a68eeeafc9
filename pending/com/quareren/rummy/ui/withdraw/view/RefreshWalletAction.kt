/*
 * Resets the withdraw amount field to empty and asks the wallet view model to reload wallet
 * details, passing true.
 */
package com.quareren.rummy.ui.withdraw.view

import android.widget.EditText

import com.quareren.rummy.R

class RefreshWalletAction(
    private val withdrawActivity: WithdrawActivity,
) : () -> Unit {
    override operator fun invoke() {
        withdrawActivity.findViewById<EditText>(R.id.et_withdrawAmount).setText("")
        withdrawActivity.walletViewModel.getWalletDetailsByToken(true)
    }
}
