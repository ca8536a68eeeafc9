/*
 * Describes one leaderboard game; Gson maps the snake_case JSON keys onto these camelCase
 * properties.
 */
package com.quareren.rummy.ui.subscription.model

import com.google.gson.annotations.SerializedName

/**
 * entryFee is an Int, while the leaderboard time and id stay strings.
 */
data class Game(
    @SerializedName("game_format")
    val gameFormat: String,

    @SerializedName("leaderboard_time")
    val leaderboardTime: String,

    @SerializedName("leaderboard_id")
    val leaderboardId: String,

    @SerializedName("entry_fee")
    val entryFee: Int
)
