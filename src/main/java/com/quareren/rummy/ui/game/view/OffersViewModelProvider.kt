/*
 * Returns an OffersViewModel held in the given fragment's store and bound to the fragment and its
 * host activity before it is handed back.
 */
package com.quareren.rummy.ui.game.view

import binding.bindViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class OffersViewModelProvider(
    private val fragment: BaseFragment,
    private val args : JsonElement?
) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // Null args select the default no-argument factory, and JSON args go to
        // ViewModelWithArgumentsFactory. An instance already in the store is reused, so args only
        // apply on first creation.
        val factory = args?.let { ViewModelWithArgumentsFactory(it) }?: ViewModelProvider.NewInstanceFactory()
        return ViewModelProvider(fragment,factory).get(OffersViewModel::class.java).apply {
            // Binding repeats on each call. The BaseActivity cast fails if the fragment is
            // detached.
            bindViewModel(this, fragment.activity as BaseActivity, fragment)
        }
    }
}
