/*
 * Mutable record of a round id and a round count, defaulting to empty and zero.
 */
package com.quareren.rummy.lobby.data

data class LBRound(
    var roundId: String = "",
    var roundCount: Int = 0
)
