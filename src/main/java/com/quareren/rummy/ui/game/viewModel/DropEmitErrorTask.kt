/*
 * Holds the event name, exception, request, ack arguments and view model, but running it has no
 * effect.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class DropEmitErrorTask(
    val eventName: String,
    val ex: Exception,
    val request: JsonObject,
    val os: Array<out Any?>,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }
}
