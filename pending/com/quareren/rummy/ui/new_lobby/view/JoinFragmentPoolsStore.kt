package com.quareren.rummy.ui.new_lobby.view

import androidx.lifecycle.ViewModel

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PoolsViewModel

/**
 * Provides the PoolsViewModel scoped to the fragment's view lifecycle,
 * attached to the hosting activity and marked as a store model.
 */
public fun BaseFragment.poolStore(): () -> BaseViewModel = {
	checkNotNull(this)
	val owner = x7.g_2(g3.c_2.a_2(viewLifecycleOwner)).a as g3.c_2
	val viewModel: ViewModel = when (owner) {
		is g3.c_2.c_3 -> {
			// This branch never yields a model. After the two calls below it always throws
			// NullPointerException, so the lambda does not return and the activity and store flag
			// are never set.
			checkNotNull(owner)
			g3.b_2.c()
			throw NullPointerException()
		}
		is g3.c_2.a_2 -> a7.h_2.j(
			checkNotNull(owner), PoolsViewModel::class.java, owner.a, PoolsViewModel::class.java,
			"vita.createMultipleProvi\u2026, factory)[T::class.java]"
		)
		is g3.c_2.b_2 -> a1.a_2.e(owner, PoolsViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]")
		else -> throw NoWhenBranchMatchedException()
	}
	val model = viewModel as BaseViewModel
	model.activity = activity as BaseActivity
	model.isStore = true
	model
}
