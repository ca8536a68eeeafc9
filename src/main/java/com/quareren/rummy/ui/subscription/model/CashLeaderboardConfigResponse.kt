/*
 * Response envelope that Gson fills using the SerializedName keys, carrying a success flag, error
 * code, description and ResponseInfo payload.
 */
package com.quareren.rummy.ui.subscription.model

import com.google.gson.annotations.SerializedName

data class CashLeaderboardConfigResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("errorCode")
    val errorCode: Int,

    @SerializedName("description")
    val description: String,

    @SerializedName("info")
    val info: ResponseInfo
)
