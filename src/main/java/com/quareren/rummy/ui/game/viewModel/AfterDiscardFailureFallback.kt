/*
 * Holds an event name, exception, request, responses and view model, but invoking it returns at
 * once without using them.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class AfterDiscardFailureFallback(private val eventName: String, private val ex: Exception, private val request: JsonObject, private val responses: Array<out Any?>, private val viewModel: SocketIOViewModel) : () -> Unit {
    override fun invoke()  {
        return
    }
}
