package com.quareren.rummy.ui.tournys.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TicketsViewModel
import scopes.ProviderFailure
import kotlin.NoWhenBranchMatchedException
import providers.requireOwner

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
        // The Unsupported scope yields no model; that branch ends in ProviderFailure.fail().
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(baseActivity)).getViewModel<TicketsViewModel>()
        // Throws ClassCastException if the resolved model is not a BaseViewModel.
        val model = viewModel as BaseViewModel
        model.activity = baseActivity
        model.isStore = true
        return model
    }
}
