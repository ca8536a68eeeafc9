package com.quareren.rummy.ui_new

import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import g3.b_2
import g3.c_2

/**
 * Builds a WalletViewModel through the activity's store owner. The result is marked as a stored
 * model tied to this activity.
 */
class WalletViewModelFactoryLambda(private val thisStore: BaseActivity) :
    Function0<BaseViewModel> {
    // Resolves the view model through the store owner and marks it as a stored one
    override fun invoke(): BaseViewModel {
        checkNotNull(thisStore)
        val storeOwner = c_2.a_2(thisStore)
        val target = x7.g_2(storeOwner).a as c_2
        val viewModel: ViewModel = when (target) {
            is c_2.c_3 -> {
                checkNotNull(target)
                b_2.c()
                // This branch never returns a model. It always ends by throwing
                // NullPointerException.
                throw NullPointerException()
            }
            is c_2.a_2 -> a7.h_2.j(
                checkNotNull(target), WalletViewModel::class.java, target.a, WalletViewModel::class.java,
                "vita.createMultipleProvi\u2026, factory)[T::class.java]"
            )
            is c_2.b_2 -> a1.a_2.e(target, WalletViewModel::class.java, "vita.createGlobalProvider(factory)[T::class.java]")
        }
        // This cast throws ClassCastException if the resolved model is not a BaseViewModel.
        val model = viewModel as BaseViewModel
        model.activity = thisStore
        model.isStore = true
        return model
    }
}
