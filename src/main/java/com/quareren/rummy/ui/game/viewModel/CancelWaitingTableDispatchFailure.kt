/*
 * Carries the event name, callback exception, request, response and socket model from
 * CancelWaitingTableDispatch; invoking it takes no action.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class CancelWaitingTableDispatchFailure(
    private val eventName: String,
    private val exception: Exception,
    private val request: JsonObject,
    private val response: Any?,
    private val socketModel: SocketIOViewModel,
) : () -> Unit {

    override fun invoke() {

    }

}
