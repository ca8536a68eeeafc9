/*
 * Obtains the WalletViewModel through the vita library for the given activity and marks it as a
 * store instance tied to that activity.
 */
package com.quareren.rummy.ui.withdraw.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

import androidx.lifecycle.ViewModel


import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel



class WalletViewModelStoreInit(
    private val owner: BaseActivity,
) : () -> BaseViewModel {
    override operator fun invoke(): BaseViewModel {
        // Resolve the view model from the provider matching the owner kind
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(owner)).getViewModel<WalletViewModel>()
        // The cast throws if the resolved model is not a BaseViewModel. Unlike the other
        // initialisers, this one does not set context.
        return (viewModel as BaseViewModel).apply {
            activity = owner
            isStore = true
        }
    }
}
