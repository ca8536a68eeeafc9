package com.quareren.rummy.ui.game.model

/**
 * The 0, 40 and 16 defaults apply only when an argument is omitted; an explicit null stays null.
 */
data class PlayerTurn(
    val discardCards: List<String>,
    val openCard: String?,
    val playerTimer: Long,
    val playerGraceTimer: Long,
    val playerTurn: String,
    val playersFirstTurn: List<PlayerFirstTurn>?,
    val userName: String,
    val turnCount: Int? = 0,
    val maxPlayerTurnTime: Int? = 40,
    val maxGraceTime: Int? = 16,
    /** True while the player whose turn it is has lost the connection. */
    val disconnected: Boolean = false
)
