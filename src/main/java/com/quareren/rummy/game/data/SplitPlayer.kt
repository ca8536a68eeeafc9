/*
 * Holds a player's name, split amount, status and time, all defaulting to empty strings.
 */
package com.quareren.rummy.game.data

data class SplitPlayer(
        var playerName: String ="",
        var splitAmount: String ="",
        var playerStatus: String ="",
        var splitTime: String =""
)
