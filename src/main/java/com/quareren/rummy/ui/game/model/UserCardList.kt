/*
 * One card entry: its name, whether and by whom it was picked.
 */
package com.quareren.rummy.ui.game.model

data class UserCardList(
    val cardName: String,
    val cardPicked: Boolean,
    val pickedBy: String,
    val gameState: String,
    val eventType: String
)
