/*
 * Holds the result of a package payment: a success flag, a numeric error code and a description
 * text, none of them with defaults.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class PackagePaymentResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("errorCode")
    var errorCode: Int,
    @SerializedName("description")
    var description: String
)
