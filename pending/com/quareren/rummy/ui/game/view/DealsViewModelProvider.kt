/*
 * Supplies the DealsViewModel for a BaseFragment as a no-argument function. Unless fullActivity is
 * set, a fragment with a parent container gets the view model from that container; otherwise it
 * comes from the fragment's activity. Either way, setActivityRef receives the activity and the
 * owner before the view model is returned.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.DealsViewModel

import util.obtainViewModel
import util.setActivityRef

class DealsViewModelProvider(private val fullActivity: Boolean, private val owner: BaseFragment) :
    () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        if (!fullActivity && owner.parentContainerFragment != null) {
            owner.parentContainerFragment?.let { container ->
                return container.obtainViewModel(DealsViewModel::class.java).apply {
                    // container.activity must be a non-null BaseActivity, because the as cast
                    // throws in every other case.
                    setActivityRef(container.activity as BaseActivity, owner)
                }
            }
            // Reached only if parentContainerFragment reads null after the check above passed,
            // since the let block returns from invoke.
            throw Exception("Container Fragment")
        } else {
            owner.activity?.let { activity ->
                return activity.obtainViewModel(DealsViewModel::class.java).apply {
                    setActivityRef(activity as BaseActivity, owner)
                }
            }

            throw Exception("Invalid Activity")
        }
    }
}
