/*
 * Holds the event name, exception, request, argument array and socket model for a failed event
 * send; its invoke body is empty.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class EventSendErrorRunnable(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val socketModel: SocketIOViewModel,
) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
    }
}
