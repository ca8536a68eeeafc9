/*
 * Supplies a KOViewModel on demand as a no-argument function returning BaseViewModel: the model is
 * obtained from vita under the hosting fragment's view lifecycle owner, then given the fragment's
 * activity and the store flag.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.KOViewModel
import kotlin.NoWhenBranchMatchedException

// Creates the KOViewModel scoped to the fragment's view lifecycle and marks it as a store.
class LobbyTournamentsKoStore(val thisStore: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // Reading viewLifecycleOwner throws unless the fragment's view exists, so invoke only
        // works between view creation and view destruction.
        val viewLifecycleOwner = thisStore.viewLifecycleOwner
        val model = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<KOViewModel>() as BaseViewModel
        return model.apply {
            this.activity = thisStore.activity as BaseActivity
            this.isStore = true
        }
    }
}
