package com.quareren.rummy.ui.game.view

import androidx.lifecycle.ViewModel
import bindings.StringBuilders
import builders.ProviderBuilder
import builders.unwrap
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import scopes.ProviderFailure
import scopes.ProviderScope
import viewmodels.JsonPaths

/**
 * Resolves the WalletViewModel for the fragment's provider scope and marks it as a store.
 */
class WalletStoreInitializer(private val fragment: BaseFragment): () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        unwrap(fragment)
        // viewLifecycleOwner throws if the fragment's view does not exist, so call this only while
        // the view is alive.
        val scope = ProviderBuilder(ProviderScope.Multiple(fragment.viewLifecycleOwner)).scope as ProviderScope
        val viewModel: ViewModel = when(scope){
            is ProviderScope.Single -> {
                unwrap(scope)
                // A Single scope is not supported here and fails.
                ProviderFailure.fail()
            }
            is ProviderScope.Multiple -> StringBuilders.find(unwrap(scope), WalletViewModel::class.java, scope.owner,
                WalletViewModel::class.java, "vita.createMultipleProvi\u2026, factory)[T::class.java]")
            is ProviderScope.Global -> JsonPaths.value(scope, WalletViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]")
        }
        val walletViewModel = viewModel as BaseViewModel
        // Throws if the fragment is detached or its activity is not a BaseActivity.
        walletViewModel.activity =fragment.activity as BaseActivity
        walletViewModel.store =true
        return  walletViewModel
    }
}
