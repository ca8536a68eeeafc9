package com.quareren.rummy.ui.jacks_club.view

import a7.h_2
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import x7.g_2

/**
 * Returns a WalletViewModel bound to the given activity, with activity and store set before it is
 * handed back.
 */
class WalletViewModelStore(private val store: BaseActivity) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(store)
        // Provider lookup depends on the kind of owner the activity is registered with
        val owner = g_2(g3.c_2.a_2(store)).a
        // Only the two provider branches return a model. Every other owner kind throws.
        val viewModel = when (owner) {
            is g3.c_2.c_3 -> {
                checkNotNull(owner)
                g3.b_2.c()
                throw NullPointerException()
            }
            is g3.c_2.a_2 -> h_2.j(
                checkNotNull(owner), WalletViewModel::class.java, owner.a, WalletViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is g3.c_2.b_2 -> a1.a_2.e(
                owner, WalletViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]"
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // This throws ClassCastException if the provider result is not a BaseViewModel.
        val model = viewModel as BaseViewModel
        model.activity = store
        model.isStore = true
        return model
    }
}
