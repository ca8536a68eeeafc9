/*
 * Carries the event name, the exception thrown by the callback, the request, the parsed response
 * and the view model.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class GetPoolLeaderboardDispatchError(
    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val response: Any?,
    private val viewModel: SocketIOViewModel,
) : () -> Unit {
    override fun invoke() {
    }
}
