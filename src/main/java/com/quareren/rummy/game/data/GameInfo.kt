/*
 * Mutable game settings with a leaderboard flag; rounds and gameId default to the string "0", not
 * empty.
 */
package com.quareren.rummy.game.data

class GameInfo(var gameType: String = "", var players: Int = 0, var betAmount: Double = 0.0, var poolType: String = "", var rounds: String = "0", var gameId: String = "0", var subscriptionId: String = "",var isLeaderboard: Boolean=false,var lbEndTime:String="")
