/*
 * Bundles an API base URL with a key and secret, all non-null.
 */
package com.zennetia.android.sdk.digius.model

import androidx.annotation.Keep

@Keep
data class DigiusCredential(
    val apiBaseUrl: String,
    val apiKey: String,
    val apiSec: String
)
