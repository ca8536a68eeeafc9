/*
 * Generic wrapper that reads a response's top-level data key into a payload of type T.
 */
package com.zennetia.android.sdk.digius.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseData<T>(
    @SerializedName("data")
    val data: T,
)
