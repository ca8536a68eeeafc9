/*
 * Mutable game record whose fields all have defaults, so it can be built with no arguments.
 */
package com.quareren.rummy.lobby.data

class MyGame(
    var gameType: String = "",
    var betAmount: Int = 0,
    var totalRounds: String = "0",
    var completedRounds: String = "0",
    var skillPoints : Double = 0.00,
    var winnings: Double = 0.00,
    var table: Table = Table(),
    var buyInId: String = "",
    var subscriptionId: String = "",
    var slabs: MutableList<Pair<Double, Double>> = mutableListOf(),
)
