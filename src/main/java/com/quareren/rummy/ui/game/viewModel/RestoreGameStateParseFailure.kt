/*
 * Bundles an event name, an exception, the request, the received items and the model together as a
 * no-argument function to run later.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class RestoreGameStateParseFailure(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val items: Array<out Any?>,
    private val model: SocketIOViewModel
) : () -> Unit {

    override fun invoke() {

    }
}
