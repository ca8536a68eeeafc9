/*
 * Holds the event name, exception, request and raw response array when LetsPlayAckCallback cannot
 * parse a reply.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class LetsPlayParseFailure(
        private val eventName: String,
        private val ex: java.lang.Exception,
        private val request: JsonObject,
        private val response: Array<Any?>,
        private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }
}
