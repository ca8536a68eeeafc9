package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

/**
 * Carries the event, request and result of a callback that threw.
 */
class cutCardsRunOnMainFailure(val eventName : String, val ex: Exception, val request : JsonObject, val r : Any, val viewModel: SocketIOViewModel) : () -> Unit {
    override fun invoke() {
        // Failures of the response callback are ignored.
    }
}
