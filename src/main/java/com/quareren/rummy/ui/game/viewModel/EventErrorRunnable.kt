/*
 * Holds the event name, exception, request, response and socket model for an event whose callback
 * threw; its invoke body is empty.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class EventErrorRunnable(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val r: Any?,
    private val socketModel: SocketIOViewModel,
) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
    }
}
