package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import kotlin.NoWhenBranchMatchedException

// Creates the WalletViewModel scoped to the fragment's view lifecycle and marks it as a store.
class LobbyTournamentsWalletStore(val thisStore: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(thisStore)
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view, so call
        // this only while its view exists.
        val viewLifecycleOwner = thisStore.viewLifecycleOwner
        val multipleOwner = g3.c_2.a_2(viewLifecycleOwner)
        val vitaOwner = x7.g_2(multipleOwner).a as g3.c_2
        // Only the a_2 and b_2 owner kinds return a model; the c_3 branch always ends in
        // NullPointerException.
        val model = when (vitaOwner) {
            is g3.c_2.c_3 -> {
                checkNotNull(vitaOwner)
                g3.b_2.c()
                throw NullPointerException()
            }
            is g3.c_2.a_2 -> a7.h_2.j(
                checkNotNull(vitaOwner), WalletViewModel::class.java, vitaOwner.a, WalletViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is g3.c_2.b_2 -> a1.a_2.e(vitaOwner, WalletViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]")
            else -> throw NoWhenBranchMatchedException()
        } as BaseViewModel
        return model.apply {
            // Throws when the fragment is detached or its activity is not a BaseActivity.
            this.activity = thisStore.activity as BaseActivity
            this.isStore = true
        }
    }
}
