package com.quareren.rummy.ui_new

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita

import androidx.lifecycle.ViewModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.ui.payment.viewModel.PaymentViewModel

/**
 * Builds a PaymentViewModel through the activity's store owner. The result is marked as a stored
 * model tied to this activity.
 */
class PaymentViewModelFactoryLambda(private val thisStore: BaseActivity) :
    Function0<BaseViewModel> {
    // Resolves the view model through the store owner and marks it as a stored one
    override fun invoke(): BaseViewModel {
        checkNotNull(thisStore)
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(thisStore)).getViewModel<PaymentViewModel>()
        // This cast throws ClassCastException if the resolved model is not a BaseViewModel.
        val model = viewModel as BaseViewModel
        model.activity = thisStore
        model.isStore = true
        return model
    }
}
