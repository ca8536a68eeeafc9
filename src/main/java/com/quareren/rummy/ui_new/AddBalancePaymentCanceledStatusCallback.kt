/*
 * Feeds a payment status response into the owning activity's payment completion flag.
 */
package com.quareren.rummy.ui_new

import com.quareren.rummy.ui.payment.model.PaymentStatusResponse

internal  class AddBalancePaymentCanceledStatusCallback(private val owner: NewAddBalanceActivity) : Function1<PaymentStatusResponse, Unit> {
    override fun invoke(it: PaymentStatusResponse) {
        // Only an exact, case-sensitive SUCCESS posts true, and any other status posts false. A
        // null info posts nothing.
        it.info?.let { info -> if (info.status == "SUCCESS") owner.paymentViewModel.paymentCompletedStatus.postValue(true) else owner.paymentViewModel.paymentCompletedStatus.postValue(false) }
    }
}
