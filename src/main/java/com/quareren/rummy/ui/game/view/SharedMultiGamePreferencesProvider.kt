/*
 * Resolves a MultiGamePreferencesViewModel shared beyond the calling fragment. It comes from the
 * parent container fragment when fullActivity is false and a parent exists, and from the host
 * activity otherwise. Either way it is bound to the calling fragment before being returned, and an
 * exception is thrown if no owner or instance is available.
 */
package com.quareren.rummy.ui.game.view

import shared.getActivityViewModel
import viewmodel.getViewModel
import binding.bindViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.game.viewModel.MultiGamePreferencesViewModel

class SharedMultiGamePreferencesProvider(private val fullActivity : Boolean,
                                         private val fragment : BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        val viewModel: BaseViewModel?
        if(!fullActivity && fragment.parentContainerFragment != null){
            val parentContainerFragment = fragment.parentContainerFragment
            if (parentContainerFragment != null) {
                viewModel = parentContainerFragment.getViewModel(MultiGamePreferencesViewModel::class.java)
                // The parent's activity, not the calling fragment's, is cast here.
                bindViewModel(viewModel, parentContainerFragment.activity as BaseActivity, fragment)
                if (viewModel != null) {
                    return viewModel
                }
            }
            throw Exception("Container Fragment")
        }else {
            // Reached when fullActivity is true or no parent exists. A null activity or null
            // instance ends in the Invalid Activity exception.
            val activity = fragment.activity
            if (activity != null) {
                viewModel = activity.getActivityViewModel(MultiGamePreferencesViewModel::class.java)
                bindViewModel(viewModel, activity as BaseActivity, fragment)
                if (viewModel != null) {
                    return viewModel
                }
            }
            throw Exception("Invalid Activity")
        }
    }
}
