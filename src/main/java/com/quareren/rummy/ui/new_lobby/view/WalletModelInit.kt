/*
 * Lets the fragment act as a factory for a WalletViewModel, which is returned as a BaseViewModel
 * after vita resolves it against the fragment's view lifecycle.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import androidx.lifecycle.ViewModel

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

import kotlin.NoWhenBranchMatchedException

class WalletModelInit(val fragment: BaseFragment): () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        // Provider owner bound to the fragment's view lifecycle
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(fragment.viewLifecycleOwner)).getViewModel<WalletViewModel>()
        val model = viewModel as BaseViewModel
        // Throws when the fragment is detached. Invoke only after the view exists, since
        // viewLifecycleOwner also fails before then.
        model.activity = fragment.activity as BaseActivity
        model.isStore = true
        return model
    }

}
