package com.quareren.rummy.ui.game.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import kotlin.jvm.functions.Function0 as NullaryFunction
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.KOViewModel
import providers.ProviderFailure
import viewmodels.requireStoreOwner

class KOViewModelStore(fragment: BaseFragment) : NullaryFunction<BaseViewModel> {
    override fun invoke(): BaseViewModel {
       // Call only while the fragment has a view; viewLifecycleOwner throws outside that window.
       requireStoreOwner(fragment)
       // Resolve the view model for the view lifecycle, then mark it as a store
       // Unsupported scopes end in ProviderFailure.unsupported(); only Multiple and Global produce
       // a KOViewModel.
       val viewModel = vita.with(VitaOwner.Multiple(fragment.viewLifecycleOwner)).getViewModel<KOViewModel>()
       // fragment.activity must be a BaseActivity; a detached fragment gives null and the non-null
       // cast throws.
       return (viewModel as BaseViewModel).apply {
           activity = fragment.activity as BaseActivity
           store = true
       }
    }

    private val fragment = fragment
}
