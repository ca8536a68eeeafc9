/*
 * Gets the wallet view model through vita, scoped to the fragment's view lifecycle. It sets the
 * model's activity and isStore flag before returning it.
 */
package com.quareren.rummy.ui.game.view

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

class PoolsWalletViewModelStore(private val fragment: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // viewLifecycleOwner exists only while the fragment's view exists, and the activity cast
        // below throws if the fragment is detached.
        val model: BaseViewModel = fragment.vita.with(VitaOwner.Multiple(fragment.viewLifecycleOwner))
                .getViewModel<WalletViewModel>()
        model.activity = fragment.activity as BaseActivity
        model.isStore = true
        return model
    }
}
