package com.quareren.rummy.ui.wallet.view

import json.JsonPaths
import strings.StringBuilders
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.manage_bank_accounts.viewModel.ManageAccountViewModel
import provider.ProviderFailure
import g3.ProviderScope
import x7.ProviderBuilder
import x7.scopeOf

internal class ManageAccountViewModelStore(private val thisStore: BaseFragment<*>) :
    () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        scopeOf(thisStore)
        val viewLifecycleOwner: LifecycleOwner = thisStore.viewLifecycleOwner
        val ownerScope = ProviderScope.OwnerProviderScope(viewLifecycleOwner)
        val provided: ViewModel = when (val scope: ProviderScope = ProviderBuilder(ownerScope).scope) {
            is ProviderScope.FailedProviderScope -> {
                scopeOf(scope)
                ProviderFailure.fail()
            }
            is ProviderScope.OwnerProviderScope -> StringBuilders.getFromMultipleProvider(
                scopeOf(scope),
                ManageAccountViewModel::class.java,
                scope.owner,
                ManageAccountViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is ProviderScope.GlobalProviderScope -> JsonPaths.getFromGlobalProvider(
                scope,
                ManageAccountViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]"
            )
        }
        val res: BaseViewModel = provided as BaseViewModel
        res.activity = thisStore.activity as BaseActivity
        res.isStore = true
        return res
    }
}
