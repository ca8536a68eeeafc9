package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import providers.ProviderBuilder
import providers.providerSourceOf
import providers.reportUnset
import providers.storeOwnerOf
import scopes.ProviderFailure
import scopes.ProviderScope
import shared.JsonPaths
import support.StringBuilders

class TournysViewModelProvider(private val fragment: BaseFragment) : () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        storeOwnerOf(fragment)
        // Throws unless the fragment currently has a view, because viewLifecycleOwner is
        // unavailable outside that window.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val scope: ProviderScope = ProviderBuilder(ProviderScope.Multiple(viewLifecycleOwner)).scope
        val viewModel = when (scope) {
            is ProviderScope.Unset -> {
                reportUnset(scope)
                // An unset scope is reported before the failure is raised, so no model is
                // returned.
                ProviderFailure.raise()
            }
            is ProviderScope.Multiple -> StringBuilders.multipleProviderModel(providerSourceOf(scope), TournysViewModel::class.java,
                    scope.owner, TournysViewModel::class.java, "vita.createMultipleProvi\u2026, factory)[T::class.java]")
            is ProviderScope.Global -> JsonPaths.globalProviderModel(scope, TournysViewModel::class.java,
                    "vita.createGlobalProvider(factory)[T::class.java]")
        }
        // Throws if the fragment is detached or its host activity is not a BaseActivity.
        return (viewModel as BaseViewModel)
                .apply { activity = fragment.activity as BaseActivity; store = true }
    }
}
