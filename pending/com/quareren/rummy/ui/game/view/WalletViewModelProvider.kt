package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import helpers.ViewModelHelper
import providers.ProviderBuilder
import providers.ProviderSupport
import scopes.ProviderFailure
import scopes.ProviderScope
import support.ViewModelLookup

class WalletViewModelProvider(private val owner: BaseFragment): () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        ProviderSupport.prepare(owner)
        // The scope passed to the builder is tied to the fragment's view lifecycle, not the
        // fragment itself.
        val ownerScope = ProviderScope.OwnerProviderScope(owner.viewLifecycleOwner)
        // The builder's scope decides where the model lives, either the owner or a global scope. A
        // failed scope is reported before ProviderFailure.fail() runs.
        val x = when (val scope = ProviderBuilder(ownerScope).scope as ProviderScope) {
            is ProviderScope.FailedProviderScope -> {
                ProviderSupport.report(scope)
                ProviderFailure.fail()
            }
            is ProviderScope.OwnerProviderScope ->
                ViewModelHelper.multipleProviderViewModel(
                    ProviderSupport.hostOf(scope),
                    WalletViewModel::class.java,
                    scope.owner,
                    WalletViewModel::class.java,
                    "vita.createMultipleProvi\u2026, factory)[T::class.java]"
                )
            is ProviderScope.GlobalProviderScope ->
                ViewModelLookup.globalViewModel(
                    scope,
                    WalletViewModel::class.java,
                    "vita.createGlobalProvider(factory)[T::class.java]"
                )
        } as BaseViewModel
        // Throws if the owner has no activity or its activity is not a BaseActivity.
        x.activity = owner.activity as BaseActivity
        x.isStore = true
        return x
    }
}
