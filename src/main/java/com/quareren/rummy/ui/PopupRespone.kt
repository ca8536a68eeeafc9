/*
 * Wraps a popup reply: success flag, error code, description and popup payload.
 */
package com.quareren.rummy.ui

data class PopupRespone(
    val success: Boolean,
    val errorCode: Int,
    val description: String,
    val info: PopupResponeInfo
)
