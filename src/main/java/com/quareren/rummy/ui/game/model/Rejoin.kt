/*
 * Carries a game's rejoin state: timers, the users offered a rejoin, their points and the entry
 * cost.
 */
package com.quareren.rummy.ui.game.model

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseModel

/**
 * Only delayEvent can be reassigned after creation.
 */
@Keep
data class Rejoin(
    val playerGraceTimer: Long,
    val playerTimer: Long,
    val rejoinUsers: MutableList<RejoinUser>,
    val totalPoints : Int = 0,
    var delayEvent: Int = 0,
    val rejoinDescription: String = "",
    val entryFee: Double = 0.0,
    val entryTokens: Double = 0.0,
    val planDetails: JsonObject? = null,
): BaseModel()
