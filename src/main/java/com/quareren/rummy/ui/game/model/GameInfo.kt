/*
 * Bundles a game's details and players with optional in-play amounts and rejoin counts.
 */
package com.quareren.rummy.ui.game.model

data class GameInfo(
    val gameDetails: GameDetails,
    val usersDetails: List<Player>,
    val inplayAmounts: List<InplayAmount>?=null,
    val rejoinCounts: List<RejoinCountUser>?=null
)
