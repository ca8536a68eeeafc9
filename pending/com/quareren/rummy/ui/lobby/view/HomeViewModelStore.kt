package com.quareren.rummy.ui.lobby.view

import builder.ProviderBuilder
import builder.toViewModelStoreOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import json.JsonPaths
import provider.ProviderFailure
import provider.ProviderScope
import strings.StringBuilders

/**
 * Supplies a HomeViewModel bound to the given activity, whichever provider scope resolves.
 */
public class HomeViewModelStore(private val activity: BaseActivity) :
    () -> BaseViewModel {
    // Resolves the view model for the activity's provider scope and marks it as stored
    override fun invoke(): BaseViewModel {
        with(activity) {
            toViewModelStoreOwner()
            (ProviderBuilder(ProviderScope.OwnerProviderScope(this@with)).scope as ProviderScope).run {
                // Every branch's result is cast to BaseViewModel. Another type throws
                // ClassCastException.
                val viewModel = when (this) {
                    is ProviderScope.FailedProviderScope -> {
                        toViewModelStoreOwner()
                        // A failed scope calls ProviderFailure.fail() rather than building the
                        // view model.
                        ProviderFailure.fail()
                    }
                    is ProviderScope.OwnerProviderScope -> StringBuilders.createMultipleProviderViewModel(
                        toViewModelStoreOwner(), HomeViewModel::class.java, owner, HomeViewModel::class.java,
                        "vita.createMultipleProvi\u2026, factory)[T::class.java]"
                    )
                    is ProviderScope.GlobalProviderScope -> JsonPaths.createGlobalProviderViewModel(
                        this, HomeViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]"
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
