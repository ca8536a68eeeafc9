/*
 * Holds the event name, the exception, the request, the acknowledgement arguments and the view
 * model for a response that could not be parsed.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class UserTournamentParseErrorCallback(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<Any?>,
    private val socketViewModel: SocketIOViewModel
) : () -> Unit {
    // Failures are not reported any further.
    override fun invoke() {
    }
}
