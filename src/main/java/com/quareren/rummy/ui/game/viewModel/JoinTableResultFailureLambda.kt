/*
 * Holds the event name, exception, request, result and model for a callback that threw while
 * handling a result.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class JoinTableResultFailureLambda(private val eventName : String, private val ex : Exception,
                                private val request : JsonObject, private val result: Any?, private val model: SocketIOViewModel) : Function0<Unit>  {
    override fun invoke() {
    }
}
