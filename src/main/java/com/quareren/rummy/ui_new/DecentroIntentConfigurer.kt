/*
 * Puts the entered amount as a string, the applied promo code and the package id on the Intent
 * that starts PaymentActivity.
 */
package com.quareren.rummy.ui_new

import android.content.Intent

class DecentroIntentConfigurer(private val host:NewAddBalanceActivity):(Intent)->Unit{
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "amount",
            host.amountInView.toString()
        )
        intent.putExtra("CouponCode", host.appliedPromoCode)
        intent.putExtra(
            "packageId",
            host.packageId
        )
    }
}
