/*
 * No-op handler for response parsing failures; event, error, request and raw arguments are kept
 * but unused.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class cutCardsParseFailure(val eventName : String, val ex: Exception, val request : JsonObject, val args : Array<out Any?>, val viewModel: SocketIOViewModel) : () -> Unit {
    override fun invoke() {
        // Failures while parsing the response are ignored.
    }
}
