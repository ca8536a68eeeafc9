package com.quareren.rummy.ui.withdraw.view

import androidx.lifecycle.ViewModel

import a7.h_2

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

import g3.c_2

import x7.g_2

class WalletViewModelStoreInit(
    private val owner: BaseActivity,
) : () -> BaseViewModel {
    /**
     * Unlike the other inits, this one sets store to true and binds only activity.
     */
    override operator fun invoke(): BaseViewModel {
        checkNotNull(owner)
        val ownerType = g_2(c_2.a_2(owner)).a as c_2
        // An owner of kind c_3 always ends in a NullPointerException and gets no view model.
        if (ownerType is c_2.c_3) {
            checkNotNull(ownerType)
            g3.b_2.c()
            throw NullPointerException()
        }
        // Resolve the view model from the provider matching the owner kind
        val viewModel: ViewModel = when (ownerType) {
            is c_2.a_2 -> h_2.j(
                checkNotNull(ownerType), WalletViewModel::class.java, ownerType.a, WalletViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )

            is c_2.b_2 -> a1.a_2.e(
                ownerType, WalletViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]"
            )

            else -> throw NoWhenBranchMatchedException()
        }
        // Throws ClassCastException if the resolved model is not a BaseViewModel.
        return (viewModel as BaseViewModel).apply {
            activity = owner
            store = true
        }
    }
}
