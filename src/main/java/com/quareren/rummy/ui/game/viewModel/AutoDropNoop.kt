/*
 * Takes the event name, exception, request, argument array and view model of a failed step,
 * matching the shape of the other failure handlers.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class AutoDropNoop(
    private val eventName: String,private val ex: Exception,private val request: JsonObject,
    private val args: Array<out Any?>,private val model: SocketIOViewModel) : () -> Unit {
    override fun invoke() {
    }
}
