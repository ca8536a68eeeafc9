/*
 * Supplier that obtains a WithdrawViewModel tied to a fragment's view lifecycle. It gives the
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
import com.quareren.rummy.ui.withdraw.viewModel.WithdrawViewModel

internal class WithdrawViewModelStore(private val thisStore: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // Android throws if viewLifecycleOwner is read while the fragment has no view.
        val viewLifecycleOwner: LifecycleOwner = thisStore.viewLifecycleOwner
        val provided: ViewModel = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<WithdrawViewModel>()
        val res: BaseViewModel = provided as BaseViewModel
        // The activity must be a BaseActivity; a detached fragment's null activity makes this cast
        // throw.
        res.activity = thisStore.activity as BaseActivity
        res.isStore = true
        return res
    }
}
