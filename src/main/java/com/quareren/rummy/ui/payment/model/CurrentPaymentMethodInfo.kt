/*
 * Carries the current payment method, read by Gson from the current_payment_method key.
 */
package com.quareren.rummy.ui.payment.model

import com.google.gson.annotations.SerializedName

data class CurrentPaymentMethodInfo(
    @SerializedName("current_payment_method") val currentPaymentMethod: String
)
