/*
 * Bundles the event name, thrown exception, request, result and model as a no-argument function,
 * run on the main thread by RestoreGameStateCallbackRunnable.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class RestoreGameStateErrorRunnable(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val r: Any?,
    private val model: SocketIOViewModel
) : () -> Unit {

    override fun invoke() {

    }
}
