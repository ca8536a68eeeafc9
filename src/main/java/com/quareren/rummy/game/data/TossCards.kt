/*
 * Pairs a player name with a card name and a unique id.
 */
package com.quareren.rummy.game.data

data class TossCards(
    var playerName: String = "",
    var cardName: String = "",
    var uniqueId: String = ""
)
