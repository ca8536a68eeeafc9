/*
 * Supplies a HomeViewModel shared through either the fragment's parent container or its host
 * activity. In both cases it binds the model to the activity and the fragment before returning it.
 */
package com.quareren.rummy.ui.new_lobby

import shared.getActivityViewModel
import viewmodel.getViewModel
import binding.bindViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel

class SharedHomeViewModelProvider(
    private val fullActivity: Boolean,
    private val baseFragment: BaseFragment
) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        lateinit var baseViewModel: BaseViewModel
        // The container scope is used only when fullActivity is false and a parent container
        // exists. For example, with fullActivity true, the activity scope is used even when a
        // container is present.
        if (!fullActivity && baseFragment.parentContainerFragment != null) {
            baseViewModel =
                baseFragment.parentContainerFragment?.let {
                    it.getViewModel(HomeViewModel::class.java).apply {
                        bindViewModel(this, it.activity as BaseActivity, baseFragment)
                    }
                } ?: throw (Exception("Container Fragment"))
        } else {
            // Throws "Invalid Activity" when the fragment is not attached. The cast also requires
            // the host to be a BaseActivity.
            baseViewModel = baseFragment.activity?.let {
                it.getActivityViewModel(HomeViewModel::class.java).apply {
                    bindViewModel(this, it as BaseActivity, baseFragment)
                }
            } ?: throw (Exception("Invalid Activity"))
        }
        return baseViewModel
    }
}
