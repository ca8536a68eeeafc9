/*
 * Stores an event name, the thrown exception, request, arguments and view model; its invoke does
 * nothing with them.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class SendErrorTask(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {}
}
