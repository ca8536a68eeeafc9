/*
 * AfterDiscardEventCallback whose invoke performs no action, only holding the event name,
 * exception, request, arguments and view model given to it.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

private class AfterDiscardEmptyCallback(private val eventName: String, private val ex: Exception, private val request: JsonObject, private val args: Array<Any>, private val viewModel: SocketIOViewModel) : AfterDiscardEventCallback {
    override fun invoke() {
    }
}
