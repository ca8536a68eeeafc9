/*
 * Carries the event name, exception, request, acknowledgement arguments and socket model from
 * CancelWaitingTableAck's outer catch; invoking it takes no action.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class CancelWaitingTableSendFailure(
    private val eventName: String,
    private val exception: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val socketModel: SocketIOViewModel,
) : () -> Unit {

    override fun invoke() {

    }

}
