/*
 * Provides a HomeViewModel through a no-argument function returning BaseViewModel, fetched from
 * vita under a VitaOwner.Multiple built from the fragment's view lifecycle owner.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel

/**
 * Provides HomeViewModel for scoped to owner/lifecycle owner fragment
 * @param storeFragment Current fragment
 * @return HomeViewModel
 */
class HomeViewModelStoreProvider(private val storeFragment: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(storeFragment)
        val viewLifecycleOwner: LifecycleOwner = storeFragment.viewLifecycleOwner
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<HomeViewModel>()
        // Before returning, the fragment's activity, which must be a BaseActivity, is assigned and
        // isStore is set to true.
        return (viewModel as BaseViewModel).apply {
            activity = storeFragment.activity as BaseActivity
            isStore = true
        }
    }
}
