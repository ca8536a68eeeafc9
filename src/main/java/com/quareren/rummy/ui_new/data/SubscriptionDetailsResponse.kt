/*
 * Gson-mapped subscription-details reply with success flag, error code, description, and an info
 * object preset to Info() rather than null.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class SubscriptionDetailsResponse(

    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("errorCode")
    var errorCode: Int? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("info")
    var info: Info? = Info()
)
