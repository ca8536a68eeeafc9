package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

/**
 * The constructor only stores the failed event's name, exception, request and reply arguments.
 */
class SocketErrorHandler19A(private val eventName: String, private val ex: Exception,
                                     private val request: JsonObject, private val os: Array<Any?>,
                                     private val socketViewModel: SocketIOViewModel) :
    () -> Unit {
    // Holds the failed event's context; no handling is done here.
    override fun invoke() {
    }
}
