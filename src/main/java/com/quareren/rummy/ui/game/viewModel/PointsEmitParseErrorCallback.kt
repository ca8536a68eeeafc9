/*
 * Holds the event name, exception, request and raw ack arguments as a no-argument function; invoke
 * takes no action.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class PointsEmitParseErrorCallback(
    val eventName: String,
    val ex: Exception,
    val request: JsonObject,
    val os: Array<out Any?>,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }
}
