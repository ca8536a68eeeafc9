/*
 * Adds the same extras as CashFreeIntentConfigurer except CouponCode: the token data, the
 * calculated amount, and the UPI app id unless the mode is "others".
 */
package com.quareren.rummy.ui_new

import android.content.Intent
import com.quareren.rummy.ui.payment.model.CreatePaymentResponse
import java.io.Serializable

class PaymentIntentConfigurer(
    private val response: CreatePaymentResponse,
    private val host: NewAddBalanceActivity
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("TOKEN_DATA", response.info as Serializable)
        intent.putExtra("AMOUNT", host.amountWithCalculation.toString())
        if (host.selectedPaymentMode != "others") {
            intent.putExtra("from", "upi")
            intent.putExtra("upi_app_id", host.selectedPaymentMode)
        }
    }
}
