package com.quareren.rummy.ui.new_lobby.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import androidx.lifecycle.ViewModel

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PoolsViewModel

/**
 * Provides the PoolsViewModel scoped to the fragment's view lifecycle,
 * attached to the hosting activity and marked as a store model.
 */
public fun BaseFragment.poolStore(): () -> BaseViewModel = {
	val viewModel: ViewModel = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<PoolsViewModel>()
	val model = viewModel as BaseViewModel
	model.activity = activity as BaseActivity
	model.isStore = true
	model
}
