/*
 * Holds the event name, exception, request, response and view model of a failed callback; invoking
 * it does nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class DropEmitErrorLambda(private val eventName: String, private val ex: Exception, private val request: JsonObject, private val r: Any?, private val viewModel: SocketIOViewModel): () -> Unit {
    override fun invoke() {}
}
