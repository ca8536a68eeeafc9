/*
 * Supplies the tournament tables view model, resolved through vita for the given activity, then
 * marks it with that activity and as a store instance before handing it back.
 */
package com.quareren.rummy.ui.jacks_club.view

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysTablesViewModel

class TablesViewModelStore(private val store: BaseActivity) :
    () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(store)
        // Resolve the view model through the provider matching the owner kind
        val viewModel = vita.with(VitaOwner.Multiple(store)).getViewModel<TournysTablesViewModel>()
        // The cast gives callers the shared BaseViewModel type that every store returns.
        return (viewModel as BaseViewModel).apply {
            activity = store
            isStore = true
        }
    }

}
