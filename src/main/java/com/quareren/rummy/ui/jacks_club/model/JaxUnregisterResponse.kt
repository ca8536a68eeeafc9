/*
 * Models a Gson-parsed reply carrying a success flag, an error code and a description.
 */
package com.quareren.rummy.ui.jacks_club.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so missing keys stay null.
 */
data class JaxUnregisterResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("description")
    var description: String? = null

)
