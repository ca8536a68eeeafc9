/*
 * Runs on the main thread to pass the parsed leaderboard to the caller's callback. If the callback
 * throws, the exception is printed and a PoolLeaderboardReportError carrying the event, request
 * and response is posted.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class PoolLeaderboardDeliverResult(
    private val callback: (data: Any?) -> Unit,
    private val response: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback(response)
        } catch (e: Exception) {
            e.printTrace()
            runOnMain(PoolLeaderboardReportError(eventName, e, request, response, viewModel))
        }
    }
}
