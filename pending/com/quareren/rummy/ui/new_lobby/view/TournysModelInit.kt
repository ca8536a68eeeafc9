package com.quareren.rummy.ui.new_lobby.view

import androidx.lifecycle.ViewModel

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel

import kotlin.NoWhenBranchMatchedException

class TournysModelInit(val fragment: BaseFragment): () -> BaseViewModel {

    /**
     * Call only while the fragment has a view, because viewLifecycleOwner throws
     * IllegalStateException outside onCreateView..onDestroyView.
     */
    override fun invoke(): BaseViewModel {
        checkNotNull(fragment)
        // Provider owner bound to the fragment's view lifecycle
        val owner = x7.g_2(g3.c_2.a_2(fragment.viewLifecycleOwner)).a as g3.c_2
        val viewModel: ViewModel = when (owner) {
            is g3.c_2.c_3 -> {
                checkNotNull(owner)
                g3.b_2.c()
                throw NullPointerException()
            }
            is g3.c_2.a_2 -> a7.h_2.j(checkNotNull(owner), TournysViewModel::class.java, owner.a, TournysViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]")
            is g3.c_2.b_2 -> a1.a_2.e(owner, TournysViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]")
            else -> throw NoWhenBranchMatchedException()
        }
        // Throws ClassCastException unless the provided instance is a BaseViewModel.
        val model = viewModel as BaseViewModel
        // Throws if the fragment is detached (activity is null) or its host is not a BaseActivity.
        model.activity = fragment.activity as BaseActivity
        model.isStore = true
        return model
    }

}
