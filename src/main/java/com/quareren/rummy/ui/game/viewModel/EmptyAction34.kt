/*
 * Function object holding an event name, exception, request, response and view model; invoking it
 * does nothing with any of them.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class EmptyAction34(
    private val eventName : String,
    private val exception: Exception,
    private val request: JsonObject,
    private val response : Any?,
    private val viewModel : SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }

}
