package com.quareren.rummy.ui.payment.model

import com.google.gson.JsonObject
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
    val pspUri: JsonObject,
    val generatedLink: String,
    val is_phonepe: Boolean,
    val request: String,
    val checksum: String
) : Serializable
