/*
 * Describes one listed document; Gson fills docType from the JSON key doc_type and the rest by
 * property name.
 */
package com.zennetia.android.sdk.digius.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DocumentListResponseDao(
    val name: String,
    val type: String,
    val date: String,
    @SerializedName("doc_type")
    val docType: String,
    val uri: String
)
