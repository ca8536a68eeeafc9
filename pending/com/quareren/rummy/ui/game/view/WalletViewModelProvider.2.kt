/*
 * Supplies a WalletViewModel as a no-argument function: it calls storeOwnerOf on the fragment,
 * fetches the model through vita bound to the view lifecycle owner, then assigns the hosting
 * activity and sets store.
 */
package com.quareren.rummy.ui.game.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import providers.storeOwnerOf

class WalletViewModelProvider(private val fragment: BaseFragment) : () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        storeOwnerOf(fragment)
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val viewModel = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<WalletViewModel>()
        // The cast of fragment.activity to BaseActivity throws if the fragment is detached or
        // hosted elsewhere.
        return (viewModel as BaseViewModel)
                .apply { activity = fragment.activity as BaseActivity; store = true }
    }
}
