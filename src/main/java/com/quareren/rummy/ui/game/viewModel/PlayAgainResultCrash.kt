package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

/**
 * Holds the event, exception, request, result and view model from a callback that threw; invoking
 * it runs no statements.
 */
class PlayAgainResultCrash(private val eventName: String, private val ex: Exception, private val request: JsonObject, private val result: Any?, private val viewModel: SocketIOViewModel) : () -> Unit {
    override fun invoke() {
    }
}
