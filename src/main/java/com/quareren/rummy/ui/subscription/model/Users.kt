/*
 * Holds two nullable strings, so callers must null-check both before use.
 */
package com.quareren.rummy.ui.subscription.model

data class Users(
    val hash_mobile: String?,
    val earnings: String?
)
