/*
 * Pairs a player name with discard strings and indices in separate lists.
 */
package com.quareren.rummy.game.data

data class PlayerDiscards(
    val playerName: String,
    val discards: List<String>,
    val discardIndices: List<Int>
)
