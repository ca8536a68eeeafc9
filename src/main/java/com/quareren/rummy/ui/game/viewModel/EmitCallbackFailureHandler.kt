/*
 * Runs on the main thread when the caller's callback throws; it keeps the context but does
 * nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class EmitCallbackFailureHandler(
    val eventName: String,
    val ex: Exception,
    val request: JsonObject,
    val r: Any?,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        // The failure is not handled any further.
    }
}
