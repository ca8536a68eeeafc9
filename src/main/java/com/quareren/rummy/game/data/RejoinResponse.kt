/*
 * Holds a player's rejoin details, every field a string defaulting to empty.
 */
package com.quareren.rummy.game.data

data class RejoinResponse(

    var playerName: String = "",

    var rejoinTime: String = "",

    var rejoinScore: String = "",

    var playerStatus: String = ""
)
