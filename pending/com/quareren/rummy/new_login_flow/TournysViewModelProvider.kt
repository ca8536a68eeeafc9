package com.quareren.rummy.new_login_flow

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel

import g3.b_2
import g3.c_2

import x7.g_2

import a7.h_2

class TournysViewModelProvider(
    private val activity: BaseActivity
) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(activity)
        val owner: c_2 = g_2(c_2.a_2(activity)).a
        // Resolves the view model according to the kind of owner
        val viewModel = when (owner) {
            is c_2.c_3 -> {
                checkNotNull(owner)
                b_2.c()
            }
            is c_2.a_2 -> h_2.j(
                checkNotNull(owner), TournysViewModel::class.java, owner.a, TournysViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is c_2.b_2 -> a1.a_2.e(owner, TournysViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]")
        } as BaseViewModel
        // Every branch's result is cast to BaseViewModel, and a non-matching type throws
        // ClassCastException. The view model then gets this activity and isStore = true before it
        // is returned.
        return viewModel.apply {
            this.activity = this@TournysViewModelProvider.activity
            isStore = true
        }
    }
}
