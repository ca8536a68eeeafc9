/*
 * Gets the TournysViewModel scoped to the activity and binds the activity to it. A null args uses
 * the plain NewInstanceFactory; otherwise ViewModelWithArgumentsFactory gets the JSON arguments.
 */
package com.quareren.rummy.ui.tournys.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class TournysDetailsViewModelInit(
    private val baseActivity: BaseActivity,
    private val args: JsonElement?,
) : Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        // The provider returns the instance already stored for this activity when one exists, so
        // the factory only runs on first creation.
        val viewModel: ViewModel = ViewModelProvider(
            baseActivity,
            if (args == null) {
                ViewModelProvider.NewInstanceFactory()
            } else {
                ViewModelWithArgumentsFactory(args)
            }
        ).get(TournysViewModel::class.java)
        return (viewModel as BaseViewModel)
            .also {
                // The activity and context are set again on every call, so the model holds the
                // current activity.
                it.activity = baseActivity
                it.context = baseActivity
            }
    }
}
