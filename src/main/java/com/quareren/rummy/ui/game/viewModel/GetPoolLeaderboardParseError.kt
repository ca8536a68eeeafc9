/*
 * Carries the event name, parse exception, request, raw ack args and view model when the
 * leaderboard body fails to parse.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class GetPoolLeaderboardParseError(

    private val eventName: String,
    private val ex: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val viewModel: SocketIOViewModel,

    ) : () -> Unit {
    override fun invoke() {

    }
}
