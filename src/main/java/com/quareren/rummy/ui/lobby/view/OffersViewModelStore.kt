/*
 * Supplies the OffersViewModel for a BaseActivity through vita, with the activity as the
 * VitaOwner.Multiple owner. The instance it returns gets the activity back-reference and isStore
 * set to true on each call.
 */
package com.quareren.rummy.ui.lobby.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel

public class OffersViewModelStore(private val activity: BaseActivity) :
    () -> BaseViewModel {
    // Resolves the view model for the activity's provider scope and marks it as stored
    override fun invoke(): BaseViewModel {
        with(activity) {
            run {
                // The cast widens the result to BaseViewModel so that every store of this shape
                // returns the same type.
                val viewModel = vita.with(VitaOwner.Multiple(this@with)).getViewModel<OffersViewModel>() as BaseViewModel
                // Overwrites any activity set earlier on a shared instance.
                viewModel.activity = activity
                viewModel.isStore = true
                return viewModel
            }
        }
    }
}
