package com.quareren.rummy.ui.wallet.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseBottomSheetFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import g3.c_2
import x7.g_2

/**
 * This is a Function0 so it can be passed to lazy. There it runs once, on the first read of the
 * delegate.
 */
class NewWalletBottomFragmentWalletStore(private val thisStore: BaseBottomSheetFragment) :  kotlin.jvm.functions.Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        // viewLifecycleOwner exists only between onCreateView and onDestroyView, so the first read
        // of the delegate must happen then.
        checkNotNull(thisStore)
        val viewLifecycleOwner = thisStore.viewLifecycleOwner
        // Resolves the view model from the provider scope bound to the view lifecycle owner
        val owner = g_2(c_2.a_2(viewLifecycleOwner)).a as c_2
        val model: ViewModel = when (owner) {
            is c_2.c_3 -> {
                checkNotNull(owner)
                g3.b_2.c()
            }
            is c_2.a_2 -> a7.h_2.j(
                checkNotNull(owner), WalletViewModel::class.java, owner.a, WalletViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is c_2.b_2 -> a1.a_2.e(
                owner, WalletViewModel::class.java,
                "vita.createGlobalProvider(factory)[T::class.java]"
            )
        }
        val fragment: Fragment = thisStore
        val viewModel = model as BaseViewModel
        // This throws when the fragment has no activity or its activity is not a BaseActivity.
        viewModel.activity = fragment.activity as BaseActivity
        viewModel.store = true
        return viewModel
    }
}
