/*
 * Posted by EmitAckCallback when the reply fails to parse; it holds the event context but does
 * nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class EmitParseFailureHandler(
    val eventName: String,
    val ex: Exception,
    val request: JsonObject,
    val args: Array<out Any?>,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        // The failure is not handled any further.
    }
}
