package com.quareren.rummy.ui.tournys.view

import androidx.lifecycle.ViewModel

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TicketsViewModel

import helpers.StringBuilders
import paths.JsonPaths
import provider.ProviderFailure
import provider.ProviderScope
import owner.ProviderBuilder
import owner.requireOwner

/**
 * Builds a TicketsViewModel bound to the given activity and flagged as a store.
 */
class TicketsStoreInitializer(private val thisStore: BaseActivity) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        requireOwner(thisStore)
        val scope: ProviderScope = ProviderBuilder(ProviderScope.Multiple(thisStore)).scope
        // Resolve the shared view model according to the provider scope
        val viewModel: ViewModel = when (scope) {
            is ProviderScope.Single -> {
                requireOwner(scope)
                // A single scope is not supported here and is rejected.
                ProviderFailure.raise()
            }
            is ProviderScope.Multiple -> StringBuilders.createMultipleViewModel(requireOwner(scope), TicketsViewModel::class.java, scope.owner, TicketsViewModel::class.java, "vita.createMultipleProvi\u2026, factory)[T::class.java]")
            is ProviderScope.Global -> JsonPaths.createGlobalViewModel(scope, TicketsViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]")
        }
        // The cast fails with ClassCastException unless the resolved model extends BaseViewModel.
        // The activity and store flag are set on every call.
        return (viewModel as BaseViewModel).apply {
            activity = thisStore
            isStore = true
        }
    }
}
