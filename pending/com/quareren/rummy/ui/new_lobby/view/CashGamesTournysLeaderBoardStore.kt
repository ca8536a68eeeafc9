package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysLeaderBoardViewModel

// Resolves the view model through the view lifecycle owner's provider scope and marks it as a store.
class CashGamesTournysLeaderBoardStore(private val fragment: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        // Call only between onViewCreated and onDestroyView: viewLifecycleOwner throws
        // IllegalStateException when no view exists.
        checkNotNull(fragment)
        return (fragment.viewLifecycleOwner.run {
            with(x7.g_2(g3.c_2.a_2(this))) {
                when (val scope = a as g3.c_2) {
                    is g3.c_2.c_3 -> {
                        // This scope kind always ends in a NullPointerException, so no view model
                        // is returned for it.
                        checkNotNull(scope)
                        g3.b_2.c()
                        throw NullPointerException()
                    }
                    is g3.c_2.a_2 -> {
                        a7.h_2.j(
                            checkNotNull(scope),
                            TournysLeaderBoardViewModel::class.java,
                            scope.a,
                            TournysLeaderBoardViewModel::class.java,
                            "vita.createMultipleProvi\u2026, factory)[T::class.java]"
                        )
                    }
                    is g3.c_2.b_2 -> {
                        a1.a_2.e(
                            scope,
                            TournysLeaderBoardViewModel::class.java,
                            "vita.createGlobalProvider(factory)[T::class.java]"
                        )
                    }
                }
            }
        } as BaseViewModel).apply {
            // Needs an attached fragment hosted by a BaseActivity, otherwise this cast throws.
            this.activity = fragment.activity as BaseActivity
            // Set on every call, whether the provider returned a new or an existing instance.
            this.isStore = true
        }
    }
}
