/*
 * Packages a failed receive's event name, exception, request, raw received arguments and view
 * model as a no-argument function, so it can be scheduled like other actions.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class EmitReceiveErrorAction(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val os: Array<out Any?>,
    private val model: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        // Holds the failed event's context; takes no action
    }
}
