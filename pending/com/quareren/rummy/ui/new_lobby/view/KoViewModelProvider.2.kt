/*
 * Supplies the KOViewModel for a fragment, taking it from the parent container fragment when
 * fullActivity is false and such a parent exists, and from the host activity otherwise. Fragments
 * going through the same owner get one shared instance. Each call binds it to the activity and
 * requesting fragment, throwing if no activity is attached.
 */
package com.quareren.rummy.ui.new_lobby.view

import androidx.lifecycle.ViewModelProvider
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.KOViewModel

class KoViewModelProvider(
    private val fullActivity: Boolean,
    private val thisSharedViewModel: BaseFragment,
) : () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        return if (!fullActivity && thisSharedViewModel.parentContainerFragment != null) {
            thisSharedViewModel.parentContainerFragment?.let {
                ViewModelProvider(it)[KOViewModel::class.java].apply {
                    bindToFragment(
                        it.activity as BaseActivity,
                        thisSharedViewModel
                    )
                }
            } ?: throw Exception("Container Fragment")
        } else {
            thisSharedViewModel.activity?.let {
                ViewModelProvider(it)[KOViewModel::class.java].apply {
                    bindToFragment(it as BaseActivity, thisSharedViewModel)
                }
            } ?: throw Exception("Invalid Activity")
        }
    }

}
