/*
 * Response envelope pairing a success flag, error code and description with one LevelInfo payload.
 */
package com.quareren.rummy.ui.subscription.model

data class LevelUpDetailsResponse(
    val description: String,
    val errorCode: Int,
    val info: LevelInfo,
    val success: Boolean
)
