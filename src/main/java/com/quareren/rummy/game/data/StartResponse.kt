/*
 * Holds the data needed to start a round: game and round ids, dealt cards, open card, joker, turn
 * timing, dealer, counts, players, drop settings and prize pool.
 */
package com.quareren.rummy.game.data

import java.util.ArrayList

/**
 * Every property is a mutable var with a default, so an empty instance can be built;
 * maxDropAllowed starts at -1.
 */
class StartResponse(
    var gameId: String = "",
    var roundId: String = "",
    var cards: String = "",
    var openCard: String = "",
    var joker: String = "",
    var activePlayer: String = "",
    var activePlayerTime: Int = 0,
    var totalActiveTime: Int = 0,
    var dealer: String = "",
    var turnCount: String = "",
    var roundsCount: String = "",
    var totalRoundsCount: String = "",
    var players: List<Player> = ArrayList(),
    var isDropEnabled: Boolean = false,
    var maxDropAllowed: Int = -1,
    var prizePool: String = ""
)
