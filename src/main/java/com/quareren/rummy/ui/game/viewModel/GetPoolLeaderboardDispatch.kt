/*
 * Runs the caller's callback with the parsed leaderboard on the main thread. An exception thrown
 * by the callback becomes a GetPoolLeaderboardDispatchError.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class GetPoolLeaderboardDispatch(
    private val callback: (Any?) -> Unit,
    private val response: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val viewModel: SocketIOViewModel,
) : () -> Unit {
    override fun invoke() {
        try {
            callback(response)
        } catch (e: Exception) {
            e.printTrace()
            // The error carries the parsed response rather than the raw args, since parsing had
            // already succeeded.
            runOnMain(
                GetPoolLeaderboardDispatchError(
                    eventName,
                    e,
                    request,
                    response,
                    viewModel,
                ),
            )
        }
    }
}
