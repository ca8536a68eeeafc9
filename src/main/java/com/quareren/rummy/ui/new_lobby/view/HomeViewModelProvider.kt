package com.quareren.rummy.ui.new_lobby.view

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel

class HomeViewModelProvider(
    private val thisStore: BaseFragment,
) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // The view model is scoped to the fragment's view lifecycle
        // Throws a ClassCastException if the result is not a BaseViewModel.
        val viewModel = vita.with(VitaOwner.Multiple(thisStore.viewLifecycleOwner)).getViewModel<HomeViewModel>() as BaseViewModel
        // Runs on every call and overwrites activity and store. The cast throws when the fragment
        // has no activity or it is not a BaseActivity.
        return viewModel.apply {
            activity = thisStore.activity as BaseActivity
            this.isStore = true
        }
    }
}
