/*
 * Mutable account record holding a username, id, active game count and three money balances.
 */
package com.quareren.rummy.lobby.data

data class Account(
    var username: String = "",
    var id: String = "",
    var activeGames: Int = 0,
    var deposit: Double = 0.0,
    var bonus: Double = 0.0,
    var winnings: Double = 0.0
)
