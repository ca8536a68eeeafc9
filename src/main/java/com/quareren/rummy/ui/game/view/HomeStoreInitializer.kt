/*
 * Fetches a HomeViewModel from the vita library with the fragment's view lifecycle owner as its
 * owner, then marks it as a store instance attached to the host activity.
 */
package com.quareren.rummy.ui.game.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel

class HomeStoreInitializer(private val fragment: BaseFragment): () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(fragment.viewLifecycleOwner)).getViewModel<HomeViewModel>()
        // This cast throws if HomeViewModel does not extend BaseViewModel.
        val homeViewModel = viewModel as BaseViewModel
        // This cast throws when the fragment is detached or its activity is not a BaseActivity.
        homeViewModel.activity =fragment.activity as BaseActivity
        homeViewModel.isStore =true
        return  homeViewModel
    }
}
