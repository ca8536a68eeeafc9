/*
 * Marks whether the user with a given id has completed its first turn.
 */
package com.quareren.rummy.ui.game.model

data class PlayerFirstTurn(
    val userUniqueId: String,
    val firstTurnComplete: Boolean
)
