/*
 * Obtains the PoolsViewModel from vita, keyed to the given BaseActivity as a VitaOwner.Multiple
 * owner. Every invocation sets the activity field and the isStore flag on the instance it returns,
 * whether that instance is new or reused.
 */
package com.quareren.rummy.ui.lobby.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PoolsViewModel

public class PoolsViewModelStore(private val activity: BaseActivity) :
    () -> BaseViewModel {
    // Resolves the view model for the activity's provider scope and marks it as stored
    override fun invoke(): BaseViewModel {
        with(activity) {
            run {
                // The result is widened to BaseViewModel so callers can treat every store of this
                // kind the same way.
                val viewModel = vita.with(VitaOwner.Multiple(this@with)).getViewModel<PoolsViewModel>() as BaseViewModel
                // This field is reassigned on each call rather than only when the instance is
                // created.
                viewModel.activity = activity
                viewModel.isStore = true
                return viewModel
            }
        }
    }
}
