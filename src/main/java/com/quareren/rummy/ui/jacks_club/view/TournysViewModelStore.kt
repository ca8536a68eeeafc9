package com.quareren.rummy.ui.jacks_club.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel

/**
 * Returns a TournysViewModel bound to the given activity, with activity and store set before it is
 * handed back.
 */
class TournysViewModelStore(private val store: BaseActivity) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // Provider lookup depends on the kind of owner the activity is registered with
        // Only the two provider branches return a model. Every other owner kind throws.
        val viewModel = vita.with(VitaOwner.Multiple(store)).getViewModel<TournysViewModel>()
        // This throws ClassCastException if the provider result is not a BaseViewModel.
        val model = viewModel as BaseViewModel
        model.activity = store
        model.isStore = true
        return model
    }
}
