package com.quareren.rummy.ui.lobby.view

import builder.ProviderBuilder
import builder.toViewModelStoreOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import json.JsonPaths
import provider.ProviderFailure
import provider.ProviderScope
import strings.StringBuilders

/**
 * Supplies a WalletViewModel bound to the given activity, whichever provider scope resolves.
 */
public class WalletViewModelStore(private val activity: BaseActivity) :
    () -> BaseViewModel {
    // Resolves the view model for the activity's provider scope and marks it as stored
    override fun invoke(): BaseViewModel {
        with(activity) {
            toViewModelStoreOwner()
            (ProviderBuilder(ProviderScope.OwnerProviderScope(this@with)).scope as ProviderScope).run {
                // The cast applies to every branch. A result that is not a BaseViewModel throws
                // ClassCastException.
                val viewModel = when (this) {
                    is ProviderScope.FailedProviderScope -> {
                        toViewModelStoreOwner()
                        // For a failed scope, ProviderFailure.fail() is called and no
                        // WalletViewModel is created.
                        ProviderFailure.fail()
                    }
                    is ProviderScope.OwnerProviderScope -> StringBuilders.createMultipleProviderViewModel(
                        toViewModelStoreOwner(), WalletViewModel::class.java, owner, WalletViewModel::class.java,
                        "vita.createMultipleProvi\u2026, factory)[T::class.java]"
                    )
                    is ProviderScope.GlobalProviderScope -> JsonPaths.createGlobalProviderViewModel(
                        this, WalletViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]"
                    )
                } as BaseViewModel
                // Set after resolution, on every call.
                viewModel.activity = activity
                viewModel.isStore = true
                return viewModel
            }
        }
    }
}
