/*
 * Created by GetMyCardsResultRunnable when the callback throws. It keeps the exception, request
 * and parsed result, and invoking it does nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class GetMyCardsEventErrorRunnable(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val result: Any?,
    private val model: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {}
}
