/*
 * A no-argument action holding an event name, exception, request, arguments and view model; its
 * invoke body contains no statements.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class EventErrorActionA40(
    val eventName: String,
    val ex: Exception,
    val request: JsonObject,
    val args: Array<Any>,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {

    }

}
