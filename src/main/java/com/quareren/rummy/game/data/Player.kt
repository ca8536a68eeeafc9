/*
 * Holds one player's mutable state; as a data class, equality and copy cover every field, and all
 * defaults let an empty Player be built first and filled in later.
 */
package com.quareren.rummy.game.data

/**
 * Balance and prizeAmount are strings, skill points are doubles, and maxAllowedDrops starts at -1
 * unlike the other integers.
 */
data class Player(
    var status: String = "",
    var accountId: String = "",
    var playerName: String = "",
    var profilePic: String = "",
    var balance: String = "",
    var serverSeat: Int = 0,
    var clientSeat: Int = 0,
    var skillPoints: Double = 0.0,
    var totalSkillPoints: Double = 0.0,
    var rejoin: Boolean = false,
    var compulsory: Boolean = false,
    var resetRebuy: Boolean = false,
    var isZeroPercentComm: Boolean = false,
    var maxAllowedDrops: Int = -1,
    var prizeAmount: String = "0.0"

)
