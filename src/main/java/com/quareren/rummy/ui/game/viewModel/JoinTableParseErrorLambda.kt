/*
 * Holds the event name, exception, request, ack arguments and model for a failed response parse,
 * packaged as a Function0.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class JoinTableParseErrorLambda(private val eventName : String, private val ex : Exception,
                             private val request : JsonObject, private val args : Array<Any?>, private val model: SocketIOViewModel) : Function0<Unit> {
    override fun invoke() {
    }

}
