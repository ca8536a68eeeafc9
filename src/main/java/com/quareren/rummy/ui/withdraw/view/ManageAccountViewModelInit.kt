/*
 * Builds or fetches the ManageAccountViewModel scoped to the given activity and points its
 * activity and context at that activity.
 */
package com.quareren.rummy.ui.withdraw.view

import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.manage_bank_accounts.viewModel.ManageAccountViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class ManageAccountViewModelInit(
    private val owner: BaseActivity,
    private val args: JsonElement?,
) : () -> BaseViewModel {
    override operator fun invoke(): BaseViewModel {
        return ViewModelProvider(
            owner, if (args == null) {
                ViewModelProvider.NewInstanceFactory()
            } else {
                ViewModelWithArgumentsFactory(args)
            }
        ).get(ManageAccountViewModel::class.java).also {
            it.activity = owner
            it.context = owner
        }
    }
}
