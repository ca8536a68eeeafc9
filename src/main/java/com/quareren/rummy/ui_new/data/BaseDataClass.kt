/*
 * Generic response envelope. Gson maps the success, errorCode, description and info keys, and T
 * sets the type of info.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class BaseDataClass<T>(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("errorCode")
    var errorCode: Int,
    @SerializedName("description")
    var description: String,
    @SerializedName("info")
    var info: T,
)
