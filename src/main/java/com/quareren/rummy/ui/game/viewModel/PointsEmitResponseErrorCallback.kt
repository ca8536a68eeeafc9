/*
 * Holds an event name, exception, request and response as a no-argument function whose invoke
 * takes no action.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class PointsEmitResponseErrorCallback(
    val eventName: String,
    val ex: Exception,
    val request: JsonObject,
    val response: Any?,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }
}
