/*
 * Holds a list of game events inside a BaseModel subclass.
 */
package com.quareren.rummy.ui.game.model

import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseModel

data class GameEvents(
    val info: List<Event>
) : BaseModel() {
    /**
     * The payload stays a raw Gson JsonObject, so its fields are read at runtime rather than typed
     * here.
     */
    data class Event(
        val eventType: String,
        val payload: JsonObject,
        val userDetails: UserDetails
    )

    data class UserDetails(
        val userUniqueId: String,
        val userName: String,
        val meldCards: List<List<String>>,
        val seatNo: Int
    )
}
