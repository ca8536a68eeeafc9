/*
 * Adds the same three extras as DecentroIntentConfigurer: amount, CouponCode and packageId.
 * CurrentPaymentMethodCallback uses it when the current payment method is not UPI.
 */
package com.quareren.rummy.ui_new

import android.content.Intent

class DecentroPaymentIntentConfigurer(private val host:NewAddBalanceActivity):(Intent)->Unit{
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "amount",
            host.amountInView.toString()
        )
        intent.putExtra(
            "CouponCode",
            host.appliedPromoCode
        )
        intent.putExtra(
            "packageId",
            host.packageId
        )
    }
}
