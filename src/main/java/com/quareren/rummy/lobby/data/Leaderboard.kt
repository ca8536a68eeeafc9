/*
 * Holds one leaderboard tournament's state as a mutable record: round, buy-in options, player and
 * table counts, countdowns, string schedule times, winnings and members, with no behavior of its
 * own.
 */
package com.quareren.rummy.lobby.data

/**
 * Every parameter has a default, so an instance can be built empty and filled in later; the
 * generated copy() is shallow, so copies share the buyInsInfo, profilePics and lbMembers lists.
 */
data class Leaderboard(
    var id:String = "",
    var round: LBRound = LBRound(),
    val buyInsInfo:MutableList<LBBuyInData> =  mutableListOf(),
    var tag:String="",
    var totalPlayers:Int=0,
    var stakegame:Boolean=false,
    var poolgame:Boolean=false,
    var totalRunningTables:Int=0,
    var runningPlayersCount:Int=0,
    var isrunning:Boolean=false,
    var profilePics:MutableList<String> = mutableListOf(),
    var preStartGameCountDown:Int =0,
    var totalPreStartGameCountDown:Int =0,
    var maxPlayers:Int=0,
    var acceptBuyIn:Boolean=false,
    var completed:Boolean=false,
    var poolvalue: Int = 0,
    var startTime: String = "", // leaderboard tournament start date.
    var endTime: String = "", // leaderboard tournament end date.
    var buyInEndTime: String = "", // leaderboard tournament buyIn end date.
    var duration:Int = 0,
    var scheduledToComplete: Boolean=false,
    var winnings: String = "0.0",
    var tableUpdate: TableUpdate ?= null,
    var lbMembers: MutableList<LbMember> = arrayListOf(),
    var isZeroPercentCommission: Boolean = false,
    var dropEnabled: Boolean = false,
    var maxAllowedDrops: Int = -1,
)
