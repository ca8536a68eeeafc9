/*
 * Identifies a past deal by its number, game id and start time string.
 */
package com.quareren.rummy.ui.game.model

data class LastHandRoundItem(
    val _id: String,
    val currentDeal: Int,
    val gameUID: String,
    val startTime: String
)
