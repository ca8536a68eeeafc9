/*
 * Resolves the WalletViewModel for the fragment's view lifecycle through vita and returns it as a
 * BaseViewModel with its activity set and isStore switched on.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import kotlin.NoWhenBranchMatchedException

// Creates the WalletViewModel scoped to the fragment's view lifecycle and marks it as a store.
class LobbyTournamentsWalletStore(val thisStore: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        val viewLifecycleOwner = thisStore.viewLifecycleOwner
        val model = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<WalletViewModel>() as BaseViewModel
        // apply returns the same model after setting its fields, so the caller receives the
        // configured instance itself.
        return model.apply {
            this.activity = thisStore.activity as BaseActivity
            this.isStore = true
        }
    }
}
