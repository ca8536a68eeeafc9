/*
 * Immutable record of a player's seat, name, table, game, status and total points.
 */
package com.quareren.rummy.ui.game.model

data class PoolUserGames(
    val userUniqueId: String,
    val seatNo: Int,
    val userName: String,
    val tableId: String,
    val gameId: String,
    val status: String,
    val totalPoints: Double,
)
