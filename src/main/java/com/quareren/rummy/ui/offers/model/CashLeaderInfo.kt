/*
 * One leaderboard row that Gson maps from snake_case JSON keys. Rank, points and winnings arrive
 * as numbers, while the game counts stay strings.
 */
package com.quareren.rummy.ui.offers.model

import com.google.gson.annotations.SerializedName

data class CashLeaderInfo(
    @SerializedName("user_unique_id"    ) var userUniqueId   : String,
    @SerializedName("user_name"         ) var userName       : String,
    @SerializedName("profile_path"      ) var profilePath   : String,
    @SerializedName("rank"              ) var rank           : Int,
    @SerializedName("points"            ) var points         : Double,
    @SerializedName("winnings"          ) var winnings       : Double,
    @SerializedName("games_count"       ) var games_count    : String = "0",
    @SerializedName("games_lost"        ) var games_lost     : String = "0",
)
