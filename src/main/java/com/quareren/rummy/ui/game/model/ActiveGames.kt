/*
 * Holds a list of active game entries. planDetails stays raw JSON, while gameId and configDetails
 * may be null.
 */
package com.quareren.rummy.ui.game.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

data class ActiveGames(
    val info: List<ActiveGame>
) : BaseModel() {
    /**
     * spotsFilled, isFilled and status together describe how full and how far along each game is.
     */
    data class ActiveGame(
        val _id: String,
        val createdAt: String,
        val gameId: String?,
        val isFilled: Boolean,
        val planId: String,
        val spotsFilled: Int,
        val startTime: Int,
        val inWatchMode: Boolean,
        val status: String,
        val planDetails:JsonElement,
        val configDetails: JsonElement?
    )
}
