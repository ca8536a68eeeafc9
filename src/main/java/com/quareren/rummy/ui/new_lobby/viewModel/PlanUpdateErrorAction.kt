/*
 * Logs an exception raised while applying a plan update. It passes the exception and a fixed
 * "receiving event in socket view model" prefix to JsonPaths.appendAndLogError.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import logging.JsonPaths
import text.StringBuilders
import com.quareren.rummy.base.SocketIOViewModel

internal class PlanUpdateErrorAction(private val error: java.lang.Exception, private val eventName: String, private val payload: Any, private val socketViewModel: SocketIOViewModel) : () -> Unit {
    override fun invoke() {
        logError()
    }

    private fun logError() {
        val builder = StringBuilders.newBuilder("receiving event in socket view model ")
        JsonPaths.appendAndLogError(error, builder, null, null, 6, null)
    }
}
