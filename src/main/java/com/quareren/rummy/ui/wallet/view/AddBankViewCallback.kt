/*
 * Reacts to a default-bank change by asking the fragment's account view model to reload bank
 * details, ignoring the response content.
 */
package com.quareren.rummy.ui.wallet.view

import com.quareren.rummy.ui.wallet.model.ChangeDefaultBankResponse

internal class AddBankViewCallback(private val owner: NewUpiUiFragment) :
        (ChangeDefaultBankResponse) -> Unit {
        override fun invoke(it: ChangeDefaultBankResponse) {
            owner.manageAccountViewModel.getBankDetails()
        }
    }
