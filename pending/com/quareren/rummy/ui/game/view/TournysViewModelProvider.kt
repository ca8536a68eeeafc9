/*
 * Supplies a TournysViewModel as a no-argument function: it registers the fragment with
 * storeOwnerOf, fetches the view model through vita scoped to the fragment's view lifecycle, then
 * sets activity and store on it.
 */
package com.quareren.rummy.ui.game.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import providers.storeOwnerOf

class TournysViewModelProvider(private val fragment: BaseFragment) : () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        storeOwnerOf(fragment)
        // Reading viewLifecycleOwner throws unless the fragment's view exists, so invoke must run
        // while the view is alive.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val viewModel = vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<TournysViewModel>()
        return (viewModel as BaseViewModel)
                .apply { activity = fragment.activity as BaseActivity; store = true }
    }
}
