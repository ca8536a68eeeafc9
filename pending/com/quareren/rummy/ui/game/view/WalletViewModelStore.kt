package com.quareren.rummy.ui.game.view

import helpers.JsonPaths
import support.StringBuilders
import kotlin.jvm.functions.Function0 as NullaryFunction
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import providers.ProviderFailure
import providers.ProviderScope
import viewmodels.ProviderBuilder
import viewmodels.requireStoreOwner
import viewmodels.resolveMultiple
import viewmodels.resolveUnsupported

class WalletViewModelStore(fragment: BaseFragment) : NullaryFunction<BaseViewModel> {
    override fun invoke(): BaseViewModel {
       // Call only while the fragment has a view; viewLifecycleOwner throws outside that window.
       requireStoreOwner(fragment)
       // Resolve the view model for the view lifecycle, then mark it as a store
       val selected: ProviderScope = ProviderBuilder(ProviderScope.Multiple(fragment.viewLifecycleOwner)).scope
       // Unsupported scopes end in ProviderFailure.unsupported(); only Multiple and Global produce
       // a WalletViewModel.
       val viewModel = when (selected) {
           is ProviderScope.Unsupported -> {
               resolveUnsupported(selected)
               ProviderFailure.unsupported()
           }
           is ProviderScope.Multiple -> StringBuilders.multipleProviderModel(
               resolveMultiple(selected), WalletViewModel::class.java, selected.owner, WalletViewModel::class.java,
               "vita.createMultipleProvi\u2026, factory)[T::class.java]"
           )
           is ProviderScope.Global -> JsonPaths.globalProviderModel(
               selected, WalletViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]"
           )
       }
       // fragment.activity must be a BaseActivity; a detached fragment gives null and the non-null
       // cast throws.
       return (viewModel as BaseViewModel).apply {
           activity = fragment.activity as BaseActivity
           store = true
       }
    }

    private val fragment = fragment
}
