package com.quareren.rummy.ui.game.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import g3.b_2
import g3.c_2

/**
 * Each call resolves the model afresh and reassigns activity and store on the returned instance.
 */
class PoolsGameFragmentStore3(val thisStore: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(thisStore)
        val owner = x7.g_2(c_2.a_2(thisStore.viewLifecycleOwner)).a as c_2
        // Resolve the shared CashGamesViewModel from the provider matching the owner kind
        val model = when (owner) {
            is c_2.c_3 -> {
                checkNotNull(owner)
                b_2.c()
            }
            is c_2.a_2 -> a7.h_2.j(
                checkNotNull(owner),
                CashGamesViewModel::class.java,
                owner.a,
                CashGamesViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is c_2.b_2 -> a1.a_2.e(
                owner,
                CashGamesViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]"
            )
        } as BaseViewModel
        // This cast fails at runtime unless the fragment is attached to a BaseActivity, so invoke
        // only after attachment.
        model.activity = thisStore.activity as BaseActivity
        model.store = true
        return model
    }
}
