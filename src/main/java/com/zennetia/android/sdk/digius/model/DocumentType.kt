/*
 * Per-document entry whose availability, selection and uri are mutable, defaulting to false, false
 * and empty.
 */
package com.zennetia.android.sdk.digius.model

import androidx.annotation.Keep

@Keep
data class DocumentType(
    val documentName: String,
    var isAvailable: Boolean = false,
    var isSelected: Boolean = false,
    var uri: String = "",
    val documentType: String = "",
)
