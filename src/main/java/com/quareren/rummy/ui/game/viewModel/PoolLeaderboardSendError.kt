/*
 * Holds the event, exception, request and ack arguments when ack handling throws outside parsing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class PoolLeaderboardSendError(
    private val eventName: String,
    private val exception: Exception,
    private val request: JsonObject,
    private val args: Array<out Any?>,
    private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }
}
