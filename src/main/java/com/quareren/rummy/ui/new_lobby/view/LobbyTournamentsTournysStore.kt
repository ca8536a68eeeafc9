/*
 * Hands out the TournysViewModel through invoke, so this object can be passed wherever a function
 * returning BaseViewModel is expected; each call resolves the model via vita under the fragment's
 * view lifecycle owner.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import kotlin.NoWhenBranchMatchedException

// Creates the TournysViewModel scoped to the fragment's view lifecycle and marks it as a store.
class LobbyTournamentsTournysStore(val thisStore: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        val viewLifecycleOwner = thisStore.viewLifecycleOwner
        val model = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<TournysViewModel>() as BaseViewModel
        return model.apply {
            // The cast requires the fragment to be attached to a BaseActivity; a null or different
            // activity makes it throw.
            this.activity = thisStore.activity as BaseActivity
            this.isStore = true
        }
    }
}
