/*
 * Models a Gson-parsed reply with success flag, error code and description, all non-nullable.
 */
package com.quareren.rummy.ui.jacks_club.model

import com.google.gson.annotations.SerializedName

data class SubscribeTourneyPassResponse(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("errorCode")
    var errorCode: Int,
    @SerializedName("description")
    var description: String
)
