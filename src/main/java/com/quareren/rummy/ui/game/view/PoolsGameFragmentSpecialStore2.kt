/*
 * Gets the pools view model through vita, scoped to the fragment's view lifecycle. It sets the
 * model's activity and isStore flag before returning it.
 */
package com.quareren.rummy.ui.game.view

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PoolsViewModel

class PoolsGameFragmentSpecialStore2(private val fragment: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // viewLifecycleOwner exists only while the fragment's view exists; reading it at any other
        // time throws.
        val model: BaseViewModel = fragment.vita.with(VitaOwner.Multiple(fragment.viewLifecycleOwner))
                .getViewModel<PoolsViewModel>()
        // The cast throws if the fragment has no activity or its host is not a BaseActivity.
        model.activity = fragment.activity as BaseActivity
        model.isStore = true
        return model
    }
}
