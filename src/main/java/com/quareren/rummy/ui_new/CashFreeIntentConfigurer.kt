/*
 * Fills the Intent that starts CashFreePaymentPortrait using a successful create-payment response
 * and the host's promo code, calculated amount and payment mode.
 */
package com.quareren.rummy.ui_new

import android.content.Intent
import com.quareren.rummy.ui.payment.model.CreatePaymentResponse
import java.io.Serializable

class CashFreeIntentConfigurer(
    private val response: CreatePaymentResponse,
    private val host: NewAddBalanceActivity
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("TOKEN_DATA", response.info as Serializable)
        intent.putExtra("CouponCode", host.appliedPromoCode)
        intent.putExtra("AMOUNT", host.amountWithCalculation.toString())
        // Any mode other than "others" is taken as a UPI app id and is passed on together with the
        // "from"=upi marker.
        if (host.selectedPaymentMode != "others") {
            intent.putExtra("from", "upi")
            intent.putExtra("upi_app_id", host.selectedPaymentMode)
        }
    }
}
