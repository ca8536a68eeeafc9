/*
 * Supplies a JaxSubscriptionViewModel from vita, returned as a BaseViewModel that carries the
 * fragment's activity and is marked as a store.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel

class SubscriptionViewModelStore(private val storeFragment: BaseFragment) :
    Function0<BaseViewModel> {

    override fun invoke(): BaseViewModel {
        checkNotNull(storeFragment)
        // Reading viewLifecycleOwner throws if the fragment has no view, so invoke only between
        // view creation and destruction.
        val viewLifecycleOwner = storeFragment.viewLifecycleOwner
        // The view model is scoped to the fragment's view lifecycle
        val providedModel: ViewModel = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<JaxSubscriptionViewModel>()
        val viewModel = providedModel as BaseViewModel
        return viewModel.apply {
            // Throws if the fragment is detached or its activity isn't a BaseActivity; both fields
            // are set again on each call.
            activity = storeFragment.activity as BaseActivity
            isStore = true
        }
    }

}
