/*
 * Builds the offers view model scoped to the given activity through ViewModelProvider, then sets
 * that activity as the model's activity and context before returning it.
 */
package com.quareren.rummy.ui_new

import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class OffersViewModelFactoryLambda(
    private val thisViewModel: BaseActivity,
    private val args: JsonElement?
) : Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        val model: BaseViewModel = ViewModelProvider(
            thisViewModel, if (args == null) {
                ViewModelProvider.NewInstanceFactory()
            } else {
                ViewModelWithArgumentsFactory(args)
            }
        ).get(OffersViewModel::class.java)
        model.activity = thisViewModel
        model.context = thisViewModel
        return model
    }
}
