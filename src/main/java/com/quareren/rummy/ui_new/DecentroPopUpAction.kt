/*
 * Pay handler for the pop-up. It checks the entered amount against the host's limits and, only
 * when the amount is within them, requests the current payment method.
 */
package com.quareren.rummy.ui_new

import android.view.View

class DecentroPopUpAction(private val host:NewAddBalanceActivity):()->Unit{
    override fun invoke() {
        host.payCalledForPopUp =true
        host.binding.progressBar.visibility = View.VISIBLE
        // Both limits are inclusive, so an amount exactly equal to minimumAmount or maximumAmount
        // goes ahead. An out-of-range amount only hides the progress bar.
        if (host.amountInView < host.minimumAmount || host.amountInView > host.maximumAmount) {
            host.binding.progressBar.visibility = View.GONE
        } else {
            host.paymentViewModel.getCurrentPaymentMethod(CurrentPaymentMethodCallback(host))
            host.binding.progressBar.visibility = View.GONE
        }
    }
}
