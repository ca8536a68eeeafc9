/*
 * Holds the event name, exception, request, result and view model of a callback that threw, so
 * AutoDropInvoker can post it to the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class AutoDropCallbackFailed(
    private val eventName: String,private val ex: Exception,private val request: JsonObject,
    private val r: Any?,private val model: SocketIOViewModel) : () -> Unit {
    override fun invoke() {
    }
}
