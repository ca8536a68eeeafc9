package com.quareren.rummy.ui.payment.model

import java.io.Serializable

data class CreatePaymentInfo(
    val username: String,
    val mobile: String,
    val email: String,
    val currency: String,
    val notifyUrl: String,
    val orderId: String,
    val amount: String,
    val appId: String,
    val paymentSessionID: String,
    // A map, not a JsonObject: the info goes into intent extras, which must serialize it.
    val pspUri: Map<String, String>,
    val generatedLink: String,
    val is_phonepe: Boolean,
    val request: String,
    val checksum: String
) : Serializable
