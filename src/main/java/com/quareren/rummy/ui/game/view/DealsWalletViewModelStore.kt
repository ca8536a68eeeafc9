/*
 * Returns WalletViewModel on each invoke, obtained through vita scoped to the fragment's view
 * lifecycle owner, then attached to the fragment's activity and marked as a store.
 */
package com.quareren.rummy.ui.game.view

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

class DealsWalletViewModelStore(private val thisStore: BaseFragment) : Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        checkNotNull(thisStore)
        // The view model is shared through the fragment's view lifecycle owner
        val viewModel = vita.with(VitaOwner.Multiple(thisStore.viewLifecycleOwner)).getViewModel<WalletViewModel>()
        return (viewModel as BaseViewModel).apply {
            // Requires an attached BaseActivity host, or this cast throws.
            this.activity = thisStore.activity as BaseActivity
            this.isStore = true
        }
    }
}
