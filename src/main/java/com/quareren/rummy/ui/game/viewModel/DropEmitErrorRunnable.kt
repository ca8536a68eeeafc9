/*
 * Carries the event name, exception, request and raw ack arguments of a failed emit as a
 * no-argument function.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class DropEmitErrorRunnable(
    val eventName: String,
    val e: Exception,
    val request: JsonObject,
    val args: Array<out Any?>,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }
}
