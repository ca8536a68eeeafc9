/*
 * Holds a player's game statistics split across four kinds of play: the outer wrapper carries one
 * info object, which holds one record for each kind. The four record classes declare the same
 * twelve properties with the same defaults, so code that reads one can read the others the same
 * way, though they remain separate types.
 */
package com.quareren.rummy.ui.profile.model

import com.quareren.rummy.base.BaseModel

/**
 * Unlike the nested classes, info has no default value and must be passed in.
 */
data class GameStatsDetails(
    val info: InfoGameStats
) : BaseModel() {
    /**
     * Each part defaults to a fresh zeroed record, so InfoGameStats() builds a complete object
     * with no arguments.
     */
    data class InfoGameStats(
        var dealsrummy: Dealsrummy = Dealsrummy(),
        var pointsrummy: Pointsrummy = Pointsrummy(),
        var poolsrummy: Poolsrummy = Poolsrummy(),
        var tournaments: Tournaments = Tournaments()
    )

    /**
     * Counts such as gamesPlayed are typed Double rather than Int, so 3 games are held as 3.0;
     * every number starts at 0.0.
     */
    data class Dealsrummy(
        var _id: String = "",
        var gamesPlayed: Double = 0.0,
        var maxWinningAmount: Double = 0.0,
        var totalWins: Double = 0.0,
        var winningAmount: Double = 0.0,
        var amountWagered: Double = 0.0,
        var dropCount: Double = 0.0,
        var handsPlayed: Double = 0.0,
        var submitCount: Double = 0.0,
        var winnerCount: Double = 0.0,
        var splitsCount: Double = 0.0,
        var rejoinsCount: Double = 0.0
    )

    /**
     * All properties are var, so they can change after construction, and equals and hashCode
     * follow the current values.
     */
    data class Pointsrummy(
        var _id: String = "",
        var gamesPlayed: Double = 0.0,
        var maxWinningAmount: Double = 0.0,
        var totalWins: Double = 0.0,
        var winningAmount: Double = 0.0,
        var amountWagered: Double = 0.0,
        var dropCount: Double = 0.0,
        var handsPlayed: Double = 0.0,
        var submitCount: Double = 0.0,
        var winnerCount: Double = 0.0,
        var splitsCount: Double = 0.0,
        var rejoinsCount: Double = 0.0
    )

    /**
     * Same twelve properties and defaults as Dealsrummy.
     */
    data class Poolsrummy(
        var _id: String = "",
        var gamesPlayed: Double = 0.0,
        var maxWinningAmount: Double = 0.0,
        var totalWins: Double = 0.0,
        var winningAmount: Double = 0.0,
        var amountWagered: Double = 0.0,
        var dropCount: Double = 0.0,
        var handsPlayed: Double = 0.0,
        var submitCount: Double = 0.0,
        var winnerCount: Double = 0.0,
        var splitsCount: Double = 0.0,
        var rejoinsCount: Double = 0.0
    )

    /**
     * Same twelve properties and defaults as Dealsrummy.
     */
    data class Tournaments(
        var _id: String = "",
        var gamesPlayed: Double = 0.0,
        var maxWinningAmount: Double = 0.0,
        var totalWins: Double = 0.0,
        var winningAmount: Double = 0.0,
        var amountWagered: Double = 0.0,
        var dropCount: Double = 0.0,
        var handsPlayed: Double = 0.0,
        var submitCount: Double = 0.0,
        var winnerCount: Double = 0.0,
        var splitsCount: Double = 0.0,
        var rejoinsCount: Double = 0.0
    )
}
