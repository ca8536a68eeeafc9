/*
 * Returns a ReferAndEarnViewModel held in the given fragment's store and bound to the fragment and
 * its host activity on every invocation.
 */
package com.quareren.rummy.ui.game.view

import binding.bindViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.refer_earn.viewModel.ReferAndEarnViewModel
import com.quareren.rummy.utils.ViewModelWithArgumentsFactory

class ReferAndEarnViewModelProvider(
    private val fragment: BaseFragment,
    private val args : JsonElement?
) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // Without args the view model needs a no-argument constructor for the default factory.
        // With args, ViewModelWithArgumentsFactory creates it, but only if the store holds no
        // instance yet.
        val factory = args?.let { ViewModelWithArgumentsFactory(it) }?: ViewModelProvider.NewInstanceFactory()
        return ViewModelProvider(fragment,factory).get(ReferAndEarnViewModel::class.java).apply {
            // The cast throws when the fragment has no activity or the activity is not a
            // BaseActivity.
            bindViewModel(this, fragment.activity as BaseActivity, fragment)
        }
    }
}
