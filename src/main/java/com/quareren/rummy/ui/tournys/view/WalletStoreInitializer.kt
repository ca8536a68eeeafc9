/*
 * Gets a WalletViewModel through vita, with a Multiple owner built from the activity. It then
 * attaches the activity and sets isStore. The cast throws ClassCastException if the resolved model
 * does not extend BaseViewModel.
 */
package com.quareren.rummy.ui.tournys.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import androidx.lifecycle.ViewModel

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel


class WalletStoreInitializer(private val thisStore: BaseActivity) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // Resolve the shared view model according to the provider scope
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(thisStore)).getViewModel<WalletViewModel>()
        return (viewModel as BaseViewModel).apply {
            activity = thisStore
            isStore = true
        }
    }
}
