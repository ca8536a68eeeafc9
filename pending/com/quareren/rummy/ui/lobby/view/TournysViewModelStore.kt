package com.quareren.rummy.ui.lobby.view

import builder.ProviderBuilder
import builder.toViewModelStoreOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import json.JsonPaths
import provider.ProviderFailure
import provider.ProviderScope
import strings.StringBuilders

/**
 * Supplies a TournysViewModel bound to the given activity, whichever provider scope resolves.
 */
public class TournysViewModelStore(private val activity: BaseActivity) :
    () -> BaseViewModel {
    // Resolves the view model for the activity's provider scope and marks it as stored
    override fun invoke(): BaseViewModel {
        with(activity) {
            toViewModelStoreOwner()
            (ProviderBuilder(ProviderScope.OwnerProviderScope(this@with)).scope as ProviderScope).run {
                // The whole when result is cast to BaseViewModel. A resolved object of another
                // type throws ClassCastException here.
                val viewModel = when (this) {
                    is ProviderScope.FailedProviderScope -> {
                        toViewModelStoreOwner()
                        // A failed scope goes through ProviderFailure.fail() instead of creating a
                        // view model.
                        ProviderFailure.fail()
                    }
                    is ProviderScope.OwnerProviderScope -> StringBuilders.createMultipleProviderViewModel(
                        toViewModelStoreOwner(), TournysViewModel::class.java, owner, TournysViewModel::class.java,
                        "vita.createMultipleProvi\u2026, factory)[T::class.java]"
                    )
                    is ProviderScope.GlobalProviderScope -> JsonPaths.createGlobalProviderViewModel(
                        this, TournysViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]"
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
