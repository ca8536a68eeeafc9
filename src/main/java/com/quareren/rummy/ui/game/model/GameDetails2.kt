/*
 * Holds one game's state as a single snapshot: cards on the table, whose turn it is, deal
 * progress, ante amounts and prize pools. Every field has a default, so an instance can be built
 * with no arguments.
 */
package com.quareren.rummy.ui.game.model

/**
 * Nullable fields such as status, prizePool and turnCount still default to non-null values, so
 * callers must handle null only when it is passed in explicitly.
 */
data class GameDetails2(
    val _id: String = "",
    val gameKey: String = "",
    val gameState: String = "",
    val status: String? = "",
    val openJoker: String = "",
    val openCard: String = "",
    val gameUID: String = "",
    val tossEnabled: Boolean = false,
    val discardCards: List<String>? = emptyList(),
    val playerTurn: String = "",
    val turnType: String = "",
    val tableId: String = "",
    val dealerUser: String? = "",
    val prizePool: Double? = 0.0,
    val currentDeal: Int = 0,
    val deals: Int = 0,
    val isAnteApplicable: Boolean? = false,
    val currentAnteStack: Int = 0,
    val currentRoundAnte: Int = 0,
    val bonusPrizePool: Double? = 0.0,
    val anteList: List<Int>? = emptyList(),
    val winningsPerJoin: Double = 0.0,
    val turnCount: Int? = 0
)
