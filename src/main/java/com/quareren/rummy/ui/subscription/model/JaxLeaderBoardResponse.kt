/*
 * Response envelope carrying a success flag, error code, description and JaxStarsInfo payload.
 */
package com.quareren.rummy.ui.subscription.model

data class JaxLeaderBoardResponse(
    val description: String,
    val errorCode: Int,
    val info: JaxStarsInfo,
    val success: Boolean
)
