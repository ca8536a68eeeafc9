/*
 * Supplies the PointsViewModel, typed as BaseViewModel, when invoked. When fullActivity is false
 * and the owner has a parent container, it looks the model up in that container. Otherwise it
 * looks the model up in the owner's activity. Either way, attach binds the model to the owner and
 * its activity before the model is returned. A null result throws.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PointsViewModel
import helpers.ViewModelHelper
import support.ViewModelLookup

class PointsViewModelProvider(
    private val fullActivity: Boolean,
    private val owner: BaseFragment
): () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        if (!fullActivity && owner.parentContainerFragment != null) {
            val parentContainerFragment = owner.parentContainerFragment
            if (parentContainerFragment != null) {
                val model = ViewModelHelper.containerViewModel(
                    parentContainerFragment,
                    PointsViewModel::class.java
                ) as BaseViewModel?
                ViewModelHelper.attach(model, parentContainerFragment.activity as BaseActivity, owner)
                if (model != null) {
                    return model
                }
            }
            // With a parent container present, a null model ends here rather than trying the
            // activity.
            throw Exception("Container Fragment")
        }
        val activity = owner.activity
        if (activity != null) {
            val model = ViewModelLookup.activityViewModel(activity, PointsViewModel::class.java) as BaseViewModel?
            ViewModelHelper.attach(model, activity as BaseActivity, owner)
            if (model != null) {
                return model
            }
        }
        // Reached for a null activity or a null activity-scoped model.
        throw Exception("Invalid Activity")
    }
}
