/*
 * Supplies the MultiGamePreferencesViewModel, typed as BaseViewModel, when invoked, picking its
 * scope from the owning fragment. When fullActivity is false and the fragment has a parent
 * container, the model comes from that container and is attached using the container's activity.
 * Otherwise it comes from the owner's activity. Both paths attach the model to the owner before
 * returning it, and throw when no model is found.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.game.viewModel.MultiGamePreferencesViewModel
import helpers.ViewModelHelper
import support.ViewModelLookup

class MultiGamePreferencesViewModelProvider(
    private val fullActivity: Boolean,
    private val owner: BaseFragment
): () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        if (!fullActivity && owner.parentContainerFragment != null) {
            val parentContainerFragment = owner.parentContainerFragment
            if (parentContainerFragment != null) {
                val model = ViewModelHelper.containerViewModel(
                    parentContainerFragment,
                    MultiGamePreferencesViewModel::class.java
                ) as BaseViewModel?
                ViewModelHelper.attach(model, parentContainerFragment.activity as BaseActivity, owner)
                if (model != null) {
                    return model
                }
            }
            // Reached when the container lookup yields null; this path never falls back to the
            // activity scope.
            throw Exception("Container Fragment")
        }
        // Taken when fullActivity is true, or when it is false but parentContainerFragment is
        // null.
        val activity = owner.activity
        if (activity != null) {
            val model = ViewModelLookup.activityViewModel(
                activity,
                MultiGamePreferencesViewModel::class.java
            ) as BaseViewModel?
            ViewModelHelper.attach(model, activity as BaseActivity, owner)
            if (model != null) {
                return model
            }
        }
        // Also thrown when the owner is detached and activity is null.
        throw Exception("Invalid Activity")
    }
}
