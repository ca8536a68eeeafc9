/*
 * Common Gson response fields: when a key is absent from the JSON, message is empty and success is
 * false.
 */
package com.quareren.rummy.common.base

import com.google.gson.annotations.SerializedName

open class BaseResponse(
        @SerializedName("message")
        var message: String = "",
        @SerializedName("success")
        var success: Boolean = false
)
