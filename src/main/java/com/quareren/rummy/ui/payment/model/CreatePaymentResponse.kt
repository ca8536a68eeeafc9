/*
 * Holds a payment-creation reply: status, error code, description and payment info.
 */
package com.quareren.rummy.ui.payment.model

data class CreatePaymentResponse(
    val success: Boolean,
    val errorCode: Int,
    val description: String,
    val info: CreatePaymentInfo
)
