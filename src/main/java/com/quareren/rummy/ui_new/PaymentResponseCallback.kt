/*
 * Dispatches a create-payment response. On success it opens PhonePeActivity or
 * CashFreePaymentPortrait, chosen by the response's is_phonepe flag. On failure it shows the
 * description and hides the progress bar.
 */
package com.quareren.rummy.ui_new

import android.view.View
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.ui.payment.model.CreatePaymentResponse
import com.quareren.rummy.ui.payment.view.CashFreePaymentPortrait
import com.quareren.rummy.ui.payment.view.PhonePeActivity

class PaymentResponseCallback(private val host:NewAddBalanceActivity):(CreatePaymentResponse)->Unit{
    override fun invoke(it: CreatePaymentResponse) {
        if (it.success) {
            // PhonePe orders open the PhonePe screen, the rest go through Cashfree
            if (it.info.is_phonepe)
            {
                // The PhonePe path passes -1 and only the token data. The Cashfree path passes
                // REQUESTCODE_PAYMENT and also adds the amount and promo code.
                host.launchActivity<PhonePeActivity>(-1, null, PaymentTokenIntentConfigurer(it))
            } else
                host.launchActivity<CashFreePaymentPortrait>(
                    host.REQUESTCODE_PAYMENT,
                    null,
                    CashFreeIntentConfigurer(it, host)
                )
        } else {
            host.showAmountError(it.description)
            host.binding.progressBar.visibility = View.GONE
        }
    }
}
