/*
 * Holds the event, exception, request and response when the leaderboard callback throws inside
 * PoolLeaderboardDeliverResult.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

class PoolLeaderboardReportError(
    private val eventName: String,
    private val exception: Exception,
    private val request: JsonObject,
    private val response: Any?,
    private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() = Unit
}
