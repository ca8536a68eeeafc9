/*
 * Holds one game's state as plain data, with no logic of its own.
 */
package com.quareren.rummy.ui.game.model

import java.util.Date

/**
 * Every parameter has a default, so the object can be built with no arguments and any field may be
 * left out. Several fields are also nullable, so callers must handle null as well as the default.
 * playerActionTimer defaults to the time the object is created.
 */
data class GameDetails(
    val _id: String = "",
    val gameKey: String = "",
    val gameState: String = "",
    val status: String? = "",
    val openJoker: String = "",
    val openCard: String = "",
    val gameUID: String = "",
    val tossEnabled: Boolean = false,
    val discardCards: List<String>? = emptyList(),
    val startTime: Long? = 0L,
    val playerActionTimer: Date = Date(),
    val playerTurn: String = "",
    val turnType: String = "",
    val tableId: String = "",
    val dealerUser: String? = "",
    val prizePool: Double? = 0.0,
    val planrake: Double? = 0.0,
    val currentDeal: Int = 0,
    val deals: Int = 0,
    val isAnteApplicable: Boolean? = false,
    val currentAnteStack: Int = 0,
    val currentRoundAnte: Int = 0,
    val bonusPrizePool: Double? = 0.0,
    val anteList: List<Int>? = emptyList(),
    val winningsPerJoin: Double = 0.0,
    val winningUsers: List<LeaderboardPlayer> = listOf(),
    val turnCount: Int? = 0
)
