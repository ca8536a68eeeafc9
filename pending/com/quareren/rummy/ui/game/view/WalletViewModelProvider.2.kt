package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import providers.ProviderBuilder
import providers.providerSourceOf
import providers.reportUnset
import providers.storeOwnerOf
import scopes.ProviderFailure
import scopes.ProviderScope
import shared.JsonPaths
import support.StringBuilders

class WalletViewModelProvider(private val fragment: BaseFragment) : () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        storeOwnerOf(fragment)
        // viewLifecycleOwner throws if called before the fragment's view exists or after it is
        // destroyed.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val scope: ProviderScope = ProviderBuilder(ProviderScope.Multiple(viewLifecycleOwner)).scope
        val viewModel = when (scope) {
            is ProviderScope.Unset -> {
                reportUnset(scope)
                // An unset scope is reported first, then resolution ends by raising a failure.
                ProviderFailure.raise()
            }
            is ProviderScope.Multiple -> StringBuilders.multipleProviderModel(providerSourceOf(scope), WalletViewModel::class.java,
                    scope.owner, WalletViewModel::class.java, "vita.createMultipleProvi\u2026, factory)[T::class.java]")
            is ProviderScope.Global -> JsonPaths.globalProviderModel(scope, WalletViewModel::class.java,
                    "vita.createGlobalProvider(factory)[T::class.java]")
        }
        // The cast to BaseActivity throws if the host is another activity type or the fragment is
        // detached.
        return (viewModel as BaseViewModel)
                .apply { activity = fragment.activity as BaseActivity; store = true }
    }
}
