package com.quareren.rummy.ui.new_lobby.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import androidx.lifecycle.ViewModel

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

/**
 * Provides the WalletViewModel scoped to the fragment's view lifecycle,
 * attached to the hosting activity and marked as a store model.
 */
public fun BaseFragment.walletStore(): () -> BaseViewModel = {
	val viewModel: ViewModel = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<WalletViewModel>()
	val model = viewModel as BaseViewModel
	model.activity = activity as BaseActivity
	model.isStore = true
	model
}
