/*
 * Wraps summary info: discard data, relay game details and a leaderboard player list.
 */
package com.quareren.rummy.ui.game.model

import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseModel

data class GameSummary(
    val info: Info
): BaseModel(){
    /**
     * discardsData stays an untyped Gson JsonObject, so its fields are read by key.
     */
    data class Info(
        val discardsData: JsonObject,
        val gameDetails: RelayGameDetails,
        val summary: List<LeaderboardPlayer>
    )
}
