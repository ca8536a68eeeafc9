/*
 * Zero-argument action that holds an event name, exception, request, argument array and view
 * model; invoking it does nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class PickCardErrorAction5(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<Any?>, private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {}
}
