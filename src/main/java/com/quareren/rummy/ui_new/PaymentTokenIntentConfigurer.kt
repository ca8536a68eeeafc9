/*
 * Puts only the response info, cast to Serializable, under TOKEN_DATA. The cast throws
 * ClassCastException if info is not Serializable.
 */
package com.quareren.rummy.ui_new

import android.content.Intent
import com.quareren.rummy.ui.payment.model.CreatePaymentResponse
import java.io.Serializable

class PaymentTokenIntentConfigurer(
    private val response: CreatePaymentResponse
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("TOKEN_DATA", response.info as Serializable)
    }
}
