/*
 * Holds a member's rank, user details and scores; skillPoints is numeric here, unlike LbEntry's
 * text.
 */
package com.quareren.rummy.lobby.data

data class LbMember(
    var rank: Int = 0,
    var userId: String = "",
    var userName: String = "",
    var userPic: String = "",
    var skillPoints: Double = 0.0,
    var gamesPlayed: Int = 0,
    var entryNumber: Int = 0,
    var winningAmount: String = "0.0"
)
