/*
 * Lazily supplies a view model to a BaseFragment by fetching JaxSubscriptionViewModel from the
 * vita scope tied to the fragment's view lifecycle. It then gives the model the host activity,
 * marks it as store-created and returns it as a BaseViewModel.
 */
package com.quareren.rummy.ui.wallet.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel

class NewUpiUiFragmentJaxSubscriptionStore(private val thisStore: BaseFragment) :  kotlin.jvm.functions.Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        // Reading viewLifecycleOwner throws unless the fragment currently has a view, so invoke
        // must run between view creation and view destruction.
        val viewLifecycleOwner = thisStore.viewLifecycleOwner
        // Resolves the view model from the provider scope bound to the view lifecycle owner
        val model: ViewModel = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<JaxSubscriptionViewModel>()
        val fragment: Fragment = thisStore
        val viewModel = model as BaseViewModel
        viewModel.activity = fragment.activity as BaseActivity
        viewModel.isStore = true
        return viewModel
    }
}
