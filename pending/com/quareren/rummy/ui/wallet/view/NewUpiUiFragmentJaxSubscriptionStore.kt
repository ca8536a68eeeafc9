package com.quareren.rummy.ui.wallet.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import g3.c_2
import x7.g_2

class NewUpiUiFragmentJaxSubscriptionStore(private val thisStore: BaseFragment) :  kotlin.jvm.functions.Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        // Every call re-reads viewLifecycleOwner, which throws before onCreateView and after
        // onDestroyView. The first call must fall inside that window.
        checkNotNull(thisStore)
        val viewLifecycleOwner = thisStore.viewLifecycleOwner
        // Resolves the view model from the provider scope bound to the view lifecycle owner
        val owner = g_2(c_2.a_2(viewLifecycleOwner)).a as c_2
        // This when has no else branch, so these three cases must cover every c_2. Each branch has
        // to yield a ViewModel.
        val model: ViewModel = when (owner) {
            is c_2.c_3 -> {
                checkNotNull(owner)
                g3.b_2.c()
            }
            is c_2.a_2 -> a7.h_2.j(
                checkNotNull(owner), JaxSubscriptionViewModel::class.java, owner.a, JaxSubscriptionViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is c_2.b_2 -> a1.a_2.e(
                owner, JaxSubscriptionViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]"
            )
        }
        val fragment: Fragment = thisStore
        val viewModel = model as BaseViewModel
        // If the fragment is detached, activity is null and this cast throws instead of storing
        // null.
        viewModel.activity = fragment.activity as BaseActivity
        viewModel.store = true
        return viewModel
    }
}
