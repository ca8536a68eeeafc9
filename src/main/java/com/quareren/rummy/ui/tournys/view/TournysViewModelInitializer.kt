/*
 * Gets the activity-scoped TournysViewModel from ViewModelProvider. It uses NewInstanceFactory
 * when args is null and ViewModelWithArgumentsFactory otherwise, then sets the activity as both
 * the model's activity and its context. The provider reuses an existing instance for the same
 * owner, so the factory only matters the first time.
 */
package com.quareren.rummy.ui.tournys.view

import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class TournysViewModelInitializer(private val thisViewModel: BaseActivity, private val args: JsonElement?) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        return ViewModelProvider(thisViewModel, if (args == null) { ViewModelProvider.NewInstanceFactory() } else { ViewModelWithArgumentsFactory(args) }).get(TournysViewModel::class.java).apply {
            activity = thisViewModel
            context = thisViewModel
        }
    }
}
