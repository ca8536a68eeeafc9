/*
 * Zero-argument action built from an event name, an exception, the request JSON, the ack arguments
 * and the view model. Each of these is required by the constructor and stored in its own field.
 * Invoking the action runs no statements.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import kotlin.jvm.internal.Lambda

@JvmSuppressWildcards
class CutCardsFailureAction : Lambda<Unit>, () -> Unit{
    private lateinit var ex: Exception
    private lateinit var request: JsonObject
    private lateinit var args: Array<Any?>
    private lateinit var socketViewModel: SocketIOViewModel
    private  var eventName: String = ""

    constructor(
        eventName: String,
        ex: Exception,
        request: JsonObject,
        args: Array<Any?>,
        socketViewModel: SocketIOViewModel
    ) : super(0) {
        this.eventName = eventName
        this.ex = ex
        this.request = request
        this.args = args
        this.socketViewModel =socketViewModel
    }

    override fun invoke() {
    }

}
