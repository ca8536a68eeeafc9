/*
 * Runs a response callback and catches any exception it throws. The exception is printed, and an
 * error handler holding the event name, request, response and view model is then posted to the
 * main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

internal class UserTournamentCallbackRunner(
    private val callback: (Any?) -> Unit,
    private val response: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val socketViewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback.invoke(response)
        } catch (ex: Exception) {
            printTrace(ex)
            // The error handler is posted with runOnMain rather than called inline.
            runOnMain(UserTournamentCallbackErrorCallback(eventName, ex, request, response, socketViewModel))
        }
    }
}

/**
 * Keeps the context of a callback failure: the event, the exception, the request, the response and
 * the view model.
 */
internal class UserTournamentCallbackErrorCallback(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val response: Any?,
    private val socketViewModel: SocketIOViewModel
) : () -> Unit {
    // Failures are not reported any further.
    override fun invoke() {
    }
}
