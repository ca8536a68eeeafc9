/*
 * Gathers one player's result row, with nested rejoin and split details.
 */
package com.quareren.rummy.game.data

data class ResultItem(
    var playerName: String = "",

    var profilePic: String = "",

    var lastGames: String = "",

    var status: String = "",

    var cardGroups: Any = "",

    var roundCount: String = "",

    var skillPoints: String = "",

    var boosters: Double = 0.0,

    var gameCount: String = "",

    var pickedCards: String = "",

    var winningAmount: Double = 0.0,

    var rejoinResponse: RejoinResponse = RejoinResponse(),
    var splitPlayer: SplitPlayer = SplitPlayer()
)
