/*
 * Immutable holder of a check result: success flag, error code, description and info boolean.
 */
package com.quareren.rummy.ui

data class CheckBannedStateRespone(
    val success: Boolean,
    val errorCode: Int,
    val description: String,
    val info: Boolean,

    )
