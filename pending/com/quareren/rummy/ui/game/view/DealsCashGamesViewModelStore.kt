package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import g3.b_2
import g3.c_2
import x7.g_2

/**
 * Supplies the CashGamesViewModel; the returned instance is rebound to this fragment's activity
 * and flagged as a store on every call.
 */
class DealsCashGamesViewModelStore(private val thisStore: BaseFragment) : Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        checkNotNull(thisStore)
        // The view model is shared through the fragment's view lifecycle owner
        val owner: c_2 = g_2(c_2.a_2(thisStore.viewLifecycleOwner)).a
        val viewModel = when (owner) {
            is c_2.c_3 -> {
                checkNotNull(owner)
                b_2.c()
                throw NullPointerException()
            }
            is c_2.a_2 -> checkNotNull(owner)
                .createMultipleProvider(CashGamesViewModel::class.java, owner.a, null)[CashGamesViewModel::class.java]
            is c_2.b_2 -> checkNotNull(owner).createGlobalProvider(null)[CashGamesViewModel::class.java]
        }
        return (viewModel as BaseViewModel).apply {
            // Throws when the fragment has no activity or the activity is not a BaseActivity.
            this.activity = thisStore.activity as BaseActivity
            this.isStore = true
        }
    }
}
