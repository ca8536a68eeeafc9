/*
 * Data class pairing a game id with its players, defaulting to an empty id and list.
 */
package com.quareren.rummy.game.data

data class JoinResponse (
    var gameId: String = "",
    var players: List<Player> = ArrayList()

)
