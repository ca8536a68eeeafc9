/*
 * Holds an emit error's event name, exception, request, arguments and view model; invoking it
 * calls doNothing, which has no effect.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class EmitErrorNoOp1(private val eventName: String, private val ex: Exception, private val request: JsonObject, private val args: Array<out Any?>, private val socketViewModel: SocketIOViewModel) : () -> Unit {

    override fun invoke() {
        doNothing()
    }

    fun doNothing(): Unit = run { }
}
