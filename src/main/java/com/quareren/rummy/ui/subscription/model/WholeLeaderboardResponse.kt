/*
 * Pairs a LeaderboardInfo list with a success flag, error code and description.
 */
package com.quareren.rummy.ui.subscription.model

data class WholeLeaderboardResponse(
    val description: String,
    val errorCode: Int,
    val info: List<LeaderboardInfo>,
    val success: Boolean
)
