package com.quareren.rummy.ui.withdraw.view

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

import androidx.lifecycle.ViewModel


import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

import g3.c_2


class WalletViewModelStoreInit(
    private val owner: BaseActivity,
) : () -> BaseViewModel {
    /**
     * Unlike the other inits, this one sets store to true and binds only activity.
     */
    override operator fun invoke(): BaseViewModel {
        checkNotNull(owner)
        // An owner of kind c_3 always ends in a NullPointerException and gets no view model.
        if (ownerType is c_2.c_3) {
            checkNotNull(ownerType)
            g3.b_2.c()
            throw NullPointerException()
        }
        // Resolve the view model from the provider matching the owner kind
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(owner)).getViewModel<WalletViewModel>()
        // Throws ClassCastException if the resolved model is not a BaseViewModel.
        return (viewModel as BaseViewModel).apply {
            activity = owner
            store = true
        }
    }
}
