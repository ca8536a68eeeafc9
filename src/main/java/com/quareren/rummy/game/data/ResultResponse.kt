/*
 * Holds one game's result summary in mutable, mostly string fields, plus the per-player ResultItem
 * list; every field has a default, so an empty instance can be built.
 */
package com.quareren.rummy.game.data

data class ResultResponse(
        var gameType: String = "",
        var gameId: String = "",
        var currentRoundId: String = "",
        var totalRounds: String = "",
        var turnCount: String = "",
        var joker: String = "",
        var prizeAmount: String = "",
        var gameStatus: String = "",
        var totalSkillPoints: String = "0.0",
        var players: List<ResultItem> = arrayListOf()
)
