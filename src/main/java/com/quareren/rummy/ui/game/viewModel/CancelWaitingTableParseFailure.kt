/*
 * Carries the event name, parse exception, request, raw acknowledgement arguments and socket model
 * from CancelWaitingTableAck; invoking it takes no action.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class CancelWaitingTableParseFailure(
    private val eventName: String,
    private val exception: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val socketModel: SocketIOViewModel,
) : () -> Unit {

    override fun invoke() {

    }

}
