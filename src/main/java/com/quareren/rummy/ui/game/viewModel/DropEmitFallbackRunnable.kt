/*
 * Bundles the event name, the exception thrown by a callback, the request and the result into a
 * no-argument function.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class DropEmitFallbackRunnable(
    val eventName: String,
    val e: Exception,
    val request: JsonObject,
    val result: Any?,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }
}
