package com.quareren.rummy.ui.jacks_club.view

import a7.h_2
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysTablesViewModel
import g3.b_2
import g3.c_2
import x7.g_2

/**
 * Factory function: each call resolves the tables view model for the given activity.
 */
class TablesViewModelStore(private val store: BaseActivity) :
    () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(store)
        val owner = g_2(c_2.a_2(store)).a as c_2
        // Resolve the view model through the provider matching the owner kind
        val viewModel = when (owner) {
            is c_2.c_3 -> {
                checkNotNull(owner)
                b_2.c()
            }
            is c_2.a_2 -> h_2.j(
                checkNotNull(owner), TournysTablesViewModel::class.java, owner.a,
                TournysTablesViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is c_2.b_2 -> a1.a_2.e(
                owner, TournysTablesViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]"
            )
        }
        // The cast assumes every branch yields a BaseViewModel. The activity and store flag are
        // reapplied on each call, so the instance is always bound to this activity.
        return (viewModel as BaseViewModel).apply {
            setActivity(store)
            setStore(true)
        }
    }

}
