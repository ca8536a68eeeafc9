package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import g3.b_2
import g3.c_2
import x7.g_2
import x7.vita

class HomeViewModelProvider(
    private val thisStore: BaseFragment,
) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        thisStore.vita
        // The view model is scoped to the fragment's view lifecycle
        val owner = g_2(c_2.a_2(thisStore.viewLifecycleOwner)).a
        // Throws a ClassCastException if the result is not a BaseViewModel.
        val viewModel = when (owner) {
            is c_2.c_3 -> {
                owner.vita
                b_2.c()
            }
            is c_2.a_2 -> owner.vita.createMultipleProvider(owner.a, null)[HomeViewModel::class.java]
            is c_2.b_2 -> owner.vita.createGlobalProvider(null)[HomeViewModel::class.java]
        } as BaseViewModel
        // Runs on every call and overwrites activity and store. The cast throws when the fragment
        // has no activity or it is not a BaseActivity.
        return viewModel.apply {
            activity = thisStore.activity as BaseActivity
            this.store = true
        }
    }
}
