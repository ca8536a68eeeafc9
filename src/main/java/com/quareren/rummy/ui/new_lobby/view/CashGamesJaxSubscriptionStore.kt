package com.quareren.rummy.ui.new_lobby.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel

// Resolves the view model through the view lifecycle owner's provider scope and marks it as a store.
class CashGamesJaxSubscriptionStore(private val fragment: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // Call only between onViewCreated and onDestroyView: viewLifecycleOwner throws
        // IllegalStateException when no view exists.
        return (fragment.viewLifecycleOwner.run {
            run {
                vita.with(VitaOwner.Multiple(this)).getViewModel<JaxSubscriptionViewModel>()
            }
        } as BaseViewModel).apply {
            // Needs an attached fragment hosted by a BaseActivity, otherwise this cast throws.
            this.activity = fragment.activity as BaseActivity
            // Set on every call, whether the provider returned a new or an existing instance.
            this.isStore = true
        }
    }
}
