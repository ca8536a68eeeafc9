/*
 * Zero-argument function that holds an event name, its exception, request, arguments and view
 * model, yet does nothing when invoked.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class TournamentsGameViewModel35AckCallback4(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<Any?>,
    private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        // Failures are not reported further
    }
}
