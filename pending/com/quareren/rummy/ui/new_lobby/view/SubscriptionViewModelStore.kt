package com.quareren.rummy.ui.new_lobby.view

import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel

/**
 * Builds the subscription view model for storeFragment.
 */
class SubscriptionViewModelStore(private val storeFragment: BaseFragment) :
    Function0<BaseViewModel> {

    override fun invoke(): BaseViewModel {
        checkNotNull(storeFragment)
        // viewLifecycleOwner throws if the fragment's view has not been created or is already
        // destroyed.
        val viewLifecycleOwner = storeFragment.viewLifecycleOwner
        // The view model is scoped to the fragment's view lifecycle
        val create = g3.c_2.a_2(viewLifecycleOwner)
        val vitaScope = x7.g_2(create).a as g3.c_2
        val providedModel: ViewModel = when (vitaScope) {
            is g3.c_2.c_3 -> {
                checkNotNull(vitaScope)
                g3.b_2.c()
                throw NullPointerException()
            }
            is g3.c_2.a_2 -> a7.h_2.j(
                checkNotNull(vitaScope), JaxSubscriptionViewModel::class.java, vitaScope.a,
                JaxSubscriptionViewModel::class.java, "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is g3.c_2.b_2 -> a1.a_2.e(
                vitaScope, JaxSubscriptionViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]"
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // This cast fails unless the provided model is a BaseViewModel.
        val viewModel = providedModel as BaseViewModel
        return viewModel.apply {
            // Throws if the fragment is detached or its activity is not a BaseActivity.
            activity = storeFragment.activity as BaseActivity
            store = true
        }
    }

}
