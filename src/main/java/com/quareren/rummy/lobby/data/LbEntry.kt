/*
 * Holds one entry's number plus games played and skill points as text.
 */
package com.quareren.rummy.lobby.data

data class LbEntry(
    var entryNumber: Int = 0,
    var gamesPlayed: String = "",
    var skillPoints: String = ""
)
