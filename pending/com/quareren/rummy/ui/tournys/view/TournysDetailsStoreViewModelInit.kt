package com.quareren.rummy.ui.tournys.view

import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TicketsViewModel
import scopes.ProviderFailure
import scopes.ProviderScope
import kotlin.NoWhenBranchMatchedException
import providers.ProviderBuilder
import providers.requireOwner
import support.JsonPaths
import helpers.StringBuilders

/**
 * Supplies the TicketsViewModel resolved from the activity's provider scope, flagged with
 * setStore(true).
 */
class TournysDetailsStoreViewModelInit(
    private val baseActivity: BaseActivity,
) : Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        requireOwner(baseActivity)
        // Resolve the shared TicketsViewModel through the activity's provider scope
        val scope = ProviderBuilder(ProviderScope.Multiple(baseActivity)).owner as ProviderScope
        // The Unsupported scope yields no model; that branch ends in ProviderFailure.fail().
        val viewModel: ViewModel = when (scope) {
            is ProviderScope.Unsupported -> {
                requireOwner(scope)
                ProviderFailure.fail()
            }

            is ProviderScope.Multiple -> StringBuilders.createMultipleProvider(
                requireOwner(scope),
                TicketsViewModel::class.java,
                scope.owner,
                TicketsViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )

            is ProviderScope.Global -> JsonPaths.createGlobalProvider(
                scope,
                TicketsViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]"
            )

            else -> throw NoWhenBranchMatchedException()
        }
        // Throws ClassCastException if the resolved model is not a BaseViewModel.
        val model = viewModel as BaseViewModel
        model.activity = baseActivity
        model.isStore = true
        return model
    }
}
