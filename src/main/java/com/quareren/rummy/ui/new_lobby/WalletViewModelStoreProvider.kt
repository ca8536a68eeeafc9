/*
 * Builds a WalletViewModel scoped to a fragment's view lifecycle and returns it as a
 * BaseViewModel. Before returning, it attaches the host activity and sets the store flag.
 */
package com.quareren.rummy.ui.new_lobby

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

class WalletViewModelStoreProvider(private val fragment: BaseFragment) : () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        checkNotNull(fragment)
        // Throws if the fragment's view has not been created or has already been destroyed.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // Provider scoped to the fragment's view lifecycle
        val viewModel = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<WalletViewModel>()
        val model = viewModel as BaseViewModel
        // The cast throws for a detached fragment or a host that is not a BaseActivity.
        model.activity = fragment.activity as BaseActivity
        model.isStore = true
        return model
    }
}
