/*
 * Supplies a BaseViewModel on demand: invoking it resolves a CashGamesViewModel scoped to the
 * fragment's view lifecycle owner, then gives it the hosting activity and marks it as a store
 * before returning it.
 */
package com.quareren.rummy.ui.game.view

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel

class PoolsCashGamesViewModelStore(val thisStore: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(thisStore)
        // Resolve the shared CashGamesViewModel from the provider matching the owner kind
        val model = vita.with(VitaOwner.Multiple(thisStore.viewLifecycleOwner)).getViewModel<CashGamesViewModel>() as BaseViewModel
        // The cast fails if the fragment has no activity or its activity is not a BaseActivity, so
        // invoke only while the fragment is attached.
        model.activity = thisStore.activity as BaseActivity
        model.isStore = true
        return model
    }
}
