package com.quareren.rummy.ui.new_lobby.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import helpers.multipleProviderViewModel
import support.globalProviderViewModel

/**
 * Provides WalletViewModel for scoped to owner/lifecycle owner fragment
 * @param storeFragment Current fragment
 * @return WalletViewModel
 */
class WalletViewModelStoreProvider(private val storeFragment: BaseFragment) : () -> BaseViewModel {
    override fun invoke(): BaseViewModel {
        checkNotNull(storeFragment)
        // Throws IllegalStateException if the fragment's view does not exist, so this is valid
        // only between onCreateView and onDestroyView.
        val viewLifecycleOwner: LifecycleOwner = storeFragment.viewLifecycleOwner
        val owner = g3.c_2.a_2(viewLifecycleOwner)
        // The kind of scope decides which store supplies the instance. All three branches give
        // back a ViewModel.
        val viewModel: ViewModel = when (val scope = x7.g_2(owner).a as g3.c_2) {
            is g3.c_2.c_3 -> {
                checkNotNull(scope)
                g3.b_2.c()
            }
            is g3.c_2.a_2 -> multipleProviderViewModel(
                checkNotNull(scope), WalletViewModel::class.java, scope.a, WalletViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is g3.c_2.b_2 -> globalProviderViewModel(
                scope, WalletViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]"
            )
        }
        // The cast throws unless the instance extends BaseViewModel. Activity and store are set
        // again on every call.
        return (viewModel as BaseViewModel).apply {
            // Throws if the fragment is detached or its host is not a BaseActivity.
            activity = storeFragment.activity as BaseActivity
            store = true
        }
    }
}
