/*
 * Carries the event name, exception, request, raw ack args and view model for a failure that
 * GetPoolLeaderboardAck caught outside parsing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class GetPoolLeaderboardCrash(

    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val viewModel: SocketIOViewModel,

    ) : () -> Unit {
    override fun invoke() {

    }
}
