/*
 * Main-thread task that is posted when a pick-card callback throws. It holds the event name,
 * exception, request, result and view model, but its invoke runs no code.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class PickCardCallbackErrorTask(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val r: Any?,
    private val viewModel: SocketIOViewModel
) : () -> Unit {

    override fun invoke() {
    }
}
