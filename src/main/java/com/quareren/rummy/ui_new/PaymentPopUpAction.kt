/*
 * Pay handler for the pop-up. When the entered amount is within the host's inclusive limits, it
 * creates a payment in the selected mode and passes the response to PaymentResponseCallback.
 */
package com.quareren.rummy.ui_new

import android.view.View

class PaymentPopUpAction(private val host:NewAddBalanceActivity):()->Unit{
    override fun invoke() {
        host.payCalledForPopUp =true
        host.binding.progressBar.visibility = View.VISIBLE
        // An out-of-range amount only hides the progress bar; no error message is shown on this
        // path.
        if (host.amountInView < host.minimumAmount || host.amountInView > host.maximumAmount)
        {host.binding.progressBar.visibility = View.GONE }
        else {
            host.paymentViewModel.createPayment(host.amountInView.toString(),
                host.appliedPromoCode, false,
                host.selectedPaymentMode,
                host.packageId, false, callback = PaymentResponseCallback(host))
            
        }
    }
}
