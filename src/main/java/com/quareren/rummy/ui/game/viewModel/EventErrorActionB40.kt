/*
 * A function object that captures an event name, exception, request, args and view model; calling
 * invoke runs no statements.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class EventErrorActionB40(
    val eventName: String,
    val ex: Exception,
    val request: JsonObject,
    val args: Array<Any>,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {

    }

}
