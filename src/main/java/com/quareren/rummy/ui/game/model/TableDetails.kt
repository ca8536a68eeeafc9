/*
 * Describes one table: its ids, fill state, status, start time, action string and optional
 * Settings.
 */
package com.quareren.rummy.ui.game.model

import java.util.Date

data class TableDetails(
    val _id: String,
    val gameId: String,
    val isFilled: Boolean?,
    val planId: String?,
    val poolId: String?,
    val spotsFilled: Int,
    val status: String,
    val tableCategory: String?,
    val startTime: Date,
    val gameaction: String,
    val settings: Settings? = null,
) {
    /**
     * The table's rules as the server sends them; GameViewModel redraws the table when one of
     * these changes.
     */
    data class Settings(
        val timerGrace: Int? = null,
        val amount: Double? = null,
        val joiningAmount: Double? = null,
        val maxNoOfSpec: Int? = null,
        val maxNoOfPlayers: Int? = null,
        val maxUsers: Int? = null,
        val tourneyCode: String? = null,
        val gameFormat: String? = null,
        val isOpenChair: Boolean? = null,
        val centralDeckType: String? = null,
    )
}
