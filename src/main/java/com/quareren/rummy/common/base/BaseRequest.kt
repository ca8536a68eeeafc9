/*
 * Common Gson-serialised request fields whose defaults every subclass inherits, and each can be
 * overwritten since all are vars.
 */
package com.quareren.rummy.common.base

import com.google.gson.annotations.SerializedName

open class BaseRequest(
        @SerializedName("productId")
        var productId: String = "RUMMY",
        @SerializedName("productVersion")
        var productVersion: Float = 2.48f,
        @SerializedName("source")
        var source: String = "WEBSITE"
)
