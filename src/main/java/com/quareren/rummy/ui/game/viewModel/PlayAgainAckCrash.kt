package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

/**
 * Holds the event, exception, request, arguments and view model from an acknowledgement that
 * threw; invoking it runs no statements.
 */
class PlayAgainAckCrash(private val eventName: String, private val ex: Exception, private val request: JsonObject, private val args: kotlin.Array<out Any?>, private val viewModel: SocketIOViewModel) : () -> Unit {
    override fun invoke() {
    }
}
