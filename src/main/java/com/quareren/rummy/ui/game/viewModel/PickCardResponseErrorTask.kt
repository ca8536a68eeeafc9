/*
 * Task built for a pick-card response error. It holds the event name, exception, request, raw ack
 * arguments and view model, but its invoke runs no code.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class PickCardResponseErrorTask(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val viewModel: SocketIOViewModel
) : () -> Unit {

    override fun invoke() {
    }
}
