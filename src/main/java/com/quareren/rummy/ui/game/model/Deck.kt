/*
 * Describes one table's deck, holding its cards in both original and shuffled order.
 */
package com.quareren.rummy.ui.game.model

data class Deck(
    val _id: Int,
    val cards: List<String>,
    val gameState: Int,
    val shuffledCards: List<String>,
    val tableId: Int,
    val type: String
)
