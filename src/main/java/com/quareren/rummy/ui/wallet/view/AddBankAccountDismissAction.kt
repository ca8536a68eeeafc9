/*
 * Click action for the add-fund-account prompt that starts the fragment's bank-account flow and
 * then closes the given dialog.
 */
package com.quareren.rummy.ui.wallet.view

import com.quareren.rummy.components.AdaptiveDialog

internal class AddBankAccountDismissAction(
        private val owner: NewUpiUiFragment,
        private val errorDialog: AdaptiveDialog
    ) : () -> Unit {
        override fun invoke() {
            owner.addBankAccount()
            errorDialog.dismiss()
        }
    }
