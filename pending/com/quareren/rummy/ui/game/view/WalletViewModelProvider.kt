package com.quareren.rummy.ui.game.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import providers.ProviderSupport
import scopes.ProviderFailure

class WalletViewModelProvider(private val owner: BaseFragment): () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        ProviderSupport.prepare(owner)
        // The scope passed to the builder is tied to the fragment's view lifecycle, not the
        // fragment itself.
        // The builder's scope decides where the model lives, either the owner or a global scope. A
        // failed scope is reported before ProviderFailure.fail() runs.
        val x = vita.with(VitaOwner.Multiple(owner.viewLifecycleOwner)).getViewModel<WalletViewModel>() as BaseViewModel
        // Throws if the owner has no activity or its activity is not a BaseActivity.
        x.activity = owner.activity as BaseActivity
        x.isStore = true
        return x
    }
}
