package com.quareren.rummy.ui.game.view

import androidx.lifecycle.ViewModel
import bindings.StringBuilders
import builders.ProviderBuilder
import builders.unwrap
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import scopes.ProviderFailure
import scopes.ProviderScope
import viewmodels.JsonPaths

/**
 * Resolves the HomeViewModel for the fragment's provider scope and marks it as a store.
 */
class HomeStoreInitializer(private val fragment: BaseFragment): () -> BaseViewModel {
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
            is ProviderScope.Multiple -> StringBuilders.find(unwrap(scope), HomeViewModel::class.java, scope.owner,
                HomeViewModel::class.java, "vita.createMultipleProvi\u2026, factory)[T::class.java]")
            is ProviderScope.Global -> JsonPaths.value(scope, HomeViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]")
        }
        val homeViewModel = viewModel as BaseViewModel
        // Throws if the fragment is detached or its activity is not a BaseActivity.
        homeViewModel.activity =fragment.activity as BaseActivity
        homeViewModel.store =true
        return  homeViewModel
    }
}
