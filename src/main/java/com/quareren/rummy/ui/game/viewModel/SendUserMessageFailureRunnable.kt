/*
 * Holds the event name, exception, request and raw arguments of a failure while handling an ack;
 * its invoke body is empty.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class SendUserMessageFailureRunnable(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val viewModel: SocketIOViewModel
): () -> Unit {

    override fun invoke() {

    }

}
