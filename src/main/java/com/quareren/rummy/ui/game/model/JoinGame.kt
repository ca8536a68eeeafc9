/*
 * Pairs the game details, kept as an untyped Gson JsonElement, with the player details.
 */
package com.quareren.rummy.ui.game.model

import com.google.gson.JsonElement

data class JoinGame(
    val gameDetails: JsonElement,
    val playerDetails: PlayersDetails

)
