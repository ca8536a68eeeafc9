/*
 * Builds or fetches the WithdrawViewModel scoped to the given activity, choosing the factory by
 * whether args is null, and sets its activity and context.
 */
package com.quareren.rummy.ui.withdraw.view

import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.withdraw.viewModel.WithdrawViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class WithdrawViewModelInit(
    private val owner: BaseActivity,
    private val args: JsonElement?,
) : () -> BaseViewModel {
    override operator fun invoke(): BaseViewModel = ViewModelProvider(
        owner, if (args == null) {
            ViewModelProvider.NewInstanceFactory()
        } else {
            ViewModelWithArgumentsFactory(args)
        }
    ).get(WithdrawViewModel::class.java).also {
        // Runs on every call, so a reused view model is repointed at the current owner.
        it.activity = owner
        it.context = owner
    }
}
