/*
 * Carries a table's player counts, timers, player names and active flag as one Serializable value.
 */
package com.quareren.rummy.lobby.data

import java.io.Serializable

/**
 * Defaults on every field allow no-argument construction.
 */
data class TableUpdate(
    var type: String = "",
    var id: String = "",
    var tablePlayers: Int = 0,
    var totalTablePlayers: Int = 0,
    var timer: Int = 0,
    var totalTime: Int = 0,
    var totalTables: Int = 0,
    var players: List<String> = ArrayList(),
    var isActive: Boolean = true
) : Serializable
