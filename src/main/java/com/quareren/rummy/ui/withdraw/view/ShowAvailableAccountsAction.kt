/*
 * Forwards the captured account list to WithdrawActivity.showAvailableAccounts when invoked,
 * letting a click listener carry the list.
 */
package com.quareren.rummy.ui.withdraw.view

import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetailsInfo

class ShowAvailableAccountsAction(
    private val withdrawActivity: WithdrawActivity,
    private val accountList: List<GetBankDetailsInfo>,
) : () -> Unit {
    override operator fun invoke() {
        withdrawActivity.showAvailableAccounts(accountList)
    }
}
