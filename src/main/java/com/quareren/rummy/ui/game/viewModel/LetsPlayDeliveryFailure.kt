/*
 * Holds the event name, the exception a callback threw, the request and the reply;
 * LetsPlayDeliverAction queues it through runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class LetsPlayDeliveryFailure(
        private val eventName: String,
        private val ex: Exception,
        private val request: JsonObject,
        private val response: Any?,
        private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }
}
