/*
 * Holds one player's leaderboard row; Gson fills userId from the JSON key "userUniqueId".
 */
package com.quareren.rummy.ui.game.model

import com.google.gson.annotations.SerializedName

/**
 * The game counts are strings, and Kotlin callers who omit them get "" and "0".
 */
data class LeaderboardInfo(
    val userName: String,
    val totalSkillPoints: Double,
    val amount: Double,
    val rank: Int,
    val userProfilePic: String,
    val games_lost: String = "",
    val games_count: String = "0",
    @SerializedName(value = "userUniqueId")
    val userId: String
)
