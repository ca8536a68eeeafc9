/*
 * Pairs a pool game's _id with its status string.
 */
package com.quareren.rummy.ui.game.model

data class PoolGames(
    val _id: String, val status: String
)
