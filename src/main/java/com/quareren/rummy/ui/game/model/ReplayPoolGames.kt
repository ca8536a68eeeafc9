/*
 * Wraps a list of pool-game entries, each with a deal number, start time, status, total points and
 * a rejoin flag.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.base.BaseModel

class ReplayPoolGames(
    val info: List<Info>,
) : BaseModel() {
    data class Info(
        val _id: String,
        val currentDeal: Int,
        val gameUID: String,
        val startTime: String,
        val rejoin: Boolean,
        val status: String,
        val totalPoints: String,
    )
}
