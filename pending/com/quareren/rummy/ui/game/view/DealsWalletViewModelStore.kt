package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import g3.b_2
import g3.c_2
import x7.g_2

/**
 * Supplies the WalletViewModel; whichever instance is returned gets bound to this fragment's
 * activity and flagged as a store.
 */
class DealsWalletViewModelStore(private val thisStore: BaseFragment) : Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        checkNotNull(thisStore)
        // The view model is shared through the fragment's view lifecycle owner
        val owner: c_2 = g_2(c_2.a_2(thisStore.viewLifecycleOwner)).a
        val viewModel = when (owner) {
            is c_2.c_3 -> {
                checkNotNull(owner)
                b_2.c()
                throw NullPointerException()
            }
            is c_2.a_2 -> checkNotNull(owner)
                .createMultipleProvider(WalletViewModel::class.java, owner.a, null)[WalletViewModel::class.java]
            is c_2.b_2 -> checkNotNull(owner).createGlobalProvider(null)[WalletViewModel::class.java]
        }
        return (viewModel as BaseViewModel).apply {
            // Throws if the fragment is detached or its activity is not a BaseActivity.
            this.activity = thisStore.activity as BaseActivity
            this.isStore = true
        }
    }
}
