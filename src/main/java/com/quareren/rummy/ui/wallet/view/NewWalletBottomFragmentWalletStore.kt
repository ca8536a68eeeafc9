/*
 * Supplies the WalletViewModel for a bottom-sheet fragment from the vita scope tied to its view
 * lifecycle. It attaches the host activity and marks the model as store-created;
 * NewWalletBottomFragment uses it as its lazy initializer.
 */
package com.quareren.rummy.ui.wallet.view

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseBottomSheetFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

class NewWalletBottomFragmentWalletStore(private val thisStore: BaseBottomSheetFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(thisStore)
        // This must run while the fragment has a view, because reading viewLifecycleOwner
        // otherwise throws.
        val viewLifecycleOwner = thisStore.viewLifecycleOwner
        // Resolves the view model from the provider scope bound to the view lifecycle owner
        val model: ViewModel = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<WalletViewModel>()
        val fragment: Fragment = thisStore
        val viewModel = model as BaseViewModel
        viewModel.activity = fragment.activity as BaseActivity
        viewModel.isStore = true
        return viewModel
    }
}
