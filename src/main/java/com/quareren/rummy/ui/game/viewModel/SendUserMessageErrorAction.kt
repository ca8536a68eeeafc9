/*
 * Holds an event name, exception, request JSON, r and owner view model; invoke forwards to
 * invokeBody.
 */
package com.quareren.rummy.ui.game.viewModel

import kotlin.jvm.functions.Function0 as NullaryFunction
import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class SendUserMessageErrorAction(
    val eventName: String,
    val ex: Exception,
    val request: JsonObject,
    val r: Any?,
    val owner: SocketIOViewModel
) : NullaryFunction<Unit> {
    override operator fun invoke() {
        invokeBody()
    }

    fun invokeBody() {
    }
}
