/*
 * Hands out a PointsViewModel as a no-argument function returning BaseViewModel, scoped either to
 * the activity or to sharedFragment's parent container fragment, and binds it to a BaseActivity
 * and sharedFragment before returning it.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PointsViewModel
import helpers.bindToViewModel
import helpers.findViewModel
import support.viewModelOf

/**
 * Provides points viewmodel for scoped to container fragment
 *
 * @param fullActivity true if viewmodel are scoped to parent activity
 * @param sharedFragment Current fragment
 * @return PointsViewModel
 */
class PointsViewModelProvider(private val fullActivity: Boolean, private val sharedFragment: BaseFragment) :
    () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        // The container branch runs only when fullActivity is false and parentContainerFragment is
        // non-null.
        if (fullActivity || sharedFragment.parentContainerFragment == null) {
            sharedFragment.activity?.let { fa ->
                viewModelOf(fa, PointsViewModel::class.java).also {
                    it.bindToViewModel(fa as BaseActivity, sharedFragment)
                }?.let { return it }
            }
            // Thrown when sharedFragment has no activity, because the let block is then skipped
            // and never returns.
            throw Exception("Invalid Activity")
        } else {
            sharedFragment.parentContainerFragment?.let { fa ->
                findViewModel(fa, PointsViewModel::class.java).also {
                    it.bindToViewModel(
                        fa.activity as BaseActivity,
                        sharedFragment
                    )
                }?.let { return it }
            }
            // Thrown if the container branch finds nothing to return.
            throw Exception("Container Fragment")
        }
    }
}
