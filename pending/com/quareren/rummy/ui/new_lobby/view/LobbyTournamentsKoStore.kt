package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.KOViewModel
import kotlin.NoWhenBranchMatchedException

// Creates the KOViewModel scoped to the fragment's view lifecycle and marks it as a store.
class LobbyTournamentsKoStore(val thisStore: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(thisStore)
        // Reading viewLifecycleOwner throws IllegalStateException before onCreateView or after
        // onDestroyView, so invoke must run while the view exists.
        val viewLifecycleOwner = thisStore.viewLifecycleOwner
        val multipleOwner = g3.c_2.a_2(viewLifecycleOwner)
        val vitaOwner = x7.g_2(multipleOwner).a as g3.c_2
        // The c_3 branch never returns a model; it always throws NullPointerException.
        val model = when (vitaOwner) {
            is g3.c_2.c_3 -> {
                checkNotNull(vitaOwner)
                g3.b_2.c()
                throw NullPointerException()
            }
            is g3.c_2.a_2 -> a7.h_2.j(
                checkNotNull(vitaOwner), KOViewModel::class.java, vitaOwner.a, KOViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is g3.c_2.b_2 -> a1.a_2.e(vitaOwner, KOViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]")
            else -> throw NoWhenBranchMatchedException()
        } as BaseViewModel
        return model.apply {
            // The cast throws if the fragment has no activity or the activity is not a
            // BaseActivity.
            this.activity = thisStore.activity as BaseActivity
            this.isStore = true
        }
    }
}
