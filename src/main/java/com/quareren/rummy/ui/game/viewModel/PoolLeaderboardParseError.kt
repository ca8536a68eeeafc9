/*
 * Holds the event name, exception, request and raw ack arguments when a leaderboard payload fails
 * to parse.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class PoolLeaderboardParseError(
    private val eventName: String,
    private val exception: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }
}
