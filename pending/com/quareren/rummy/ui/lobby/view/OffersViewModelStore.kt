package com.quareren.rummy.ui.lobby.view

import builder.ProviderBuilder
import builder.toViewModelStoreOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import json.JsonPaths
import provider.ProviderFailure
import provider.ProviderScope
import strings.StringBuilders

/**
 * Supplies an OffersViewModel bound to the given activity, whichever provider scope resolves.
 */
public class OffersViewModelStore(private val activity: BaseActivity) :
    () -> BaseViewModel {
    // Resolves the view model for the activity's provider scope and marks it as stored
    override fun invoke(): BaseViewModel {
        with(activity) {
            toViewModelStoreOwner()
            (ProviderBuilder(ProviderScope.OwnerProviderScope(this@with)).scope as ProviderScope).run {
                // The when result is cast to BaseViewModel. A resolved object of another type
                // throws ClassCastException.
                val viewModel = when (this) {
                    is ProviderScope.FailedProviderScope -> {
                        toViewModelStoreOwner()
                        // A failed scope goes through ProviderFailure.fail() instead of creating
                        // an OffersViewModel.
                        ProviderFailure.fail()
                    }
                    is ProviderScope.OwnerProviderScope -> StringBuilders.createMultipleProviderViewModel(
                        toViewModelStoreOwner(), OffersViewModel::class.java, owner, OffersViewModel::class.java,
                        "vita.createMultipleProvi\u2026, factory)[T::class.java]"
                    )
                    is ProviderScope.GlobalProviderScope -> JsonPaths.createGlobalProviderViewModel(
                        this, OffersViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]"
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
