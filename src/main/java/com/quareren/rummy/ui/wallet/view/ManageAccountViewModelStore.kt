/*
 * Supplier that obtains a ManageAccountViewModel tied to a fragment's view lifecycle. It gives the
 * model the fragment's activity and marks it as a store before returning it as a BaseViewModel.
 */
package com.quareren.rummy.ui.wallet.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.manage_bank_accounts.viewModel.ManageAccountViewModel

internal class ManageAccountViewModelStore(private val thisStore: BaseFragment) :
    () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // Android throws if viewLifecycleOwner is read while the fragment has no view, so this
        // must run between view creation and destruction.
        val viewLifecycleOwner: LifecycleOwner = thisStore.viewLifecycleOwner
        val provided: ViewModel = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<ManageAccountViewModel>()
        val res: BaseViewModel = provided as BaseViewModel
        // Requires the fragment to be attached to a BaseActivity; a null or other activity makes
        // the cast throw.
        res.activity = thisStore.activity as BaseActivity
        res.isStore = true
        return res
    }
}
