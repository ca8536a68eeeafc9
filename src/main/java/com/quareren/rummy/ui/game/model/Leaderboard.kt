/*
 * A leaderboard reply with a success flag, error code, description and entries.
 */
package com.quareren.rummy.ui.game.model

data class Leaderboard(
    val success: Boolean,
    val errorCode: Int,
    val description: String,
    val info: List<LeaderboardInfo>
)
