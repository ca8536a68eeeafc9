/*
 * Supplies a TournysViewModel obtained through vita, with the activity registered as one of
 * multiple owners. It then binds the activity to the instance and sets its isStore flag.
 */
package com.quareren.rummy.new_login_flow

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

class TournysViewModelProvider(
    private val activity: BaseActivity
) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(activity)
        val viewModel: BaseViewModel = vita.with(VitaOwner.Multiple(activity)).getViewModel<TournysViewModel>()
        return viewModel.apply {
            this.activity = this@TournysViewModelProvider.activity
            isStore = true
        }
    }
}
