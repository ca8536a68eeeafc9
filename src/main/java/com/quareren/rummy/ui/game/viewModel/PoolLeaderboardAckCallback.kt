/*
 * Handles the ack for a pool leaderboard request emitted by PoolLeaderboardEmitRunnable. It clears
 * the in-progress entry and the pending clearEvent timeout, marks the shared flag as acknowledged,
 * and logs the reply. When a view is active, it parses the first argument into PoolLeaderboard and
 * posts PoolLeaderboardDeliverResult to the main thread. On a parse failure or any other
 * exception, it first posts an error holder and then PoolLeaderboardNotifyCallback, so the
 * callback still hears back, with null.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack as AckCallback
import com.github.salomonbrys.kotson.get
import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.game.model.PoolLeaderboard
import kotlin.jvm.internal.Ref

class PoolLeaderboardAckCallback(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((data: Any?) -> Unit)?
) : AckCallback {
    override fun call(vararg args: Any?) {
        // Running these before anything can throw means a late timeout cannot clear the event
        // after its ack.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true

        // hasTableId guards the tableId read. gameId becomes an empty string when it is absent,
        // and getGameDiscards is never logged to the server.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("acknowledged event name: $eventName", request["data"]["tableId"].asString, if (viewModel.hasGameId(request)) request["data"]["gameId"].asString else "")
        }
        try {
            // The response is only handled while some activity is running, unless this is the store.
            if ((viewModel.isStore || currentActivity?.isRunning == true || viewModel.activity?.isRunning == true)) {
                // With no ack arguments, the callback is told there is no data by being passed
                // null.
                if (args.isEmpty()) {
                    runOnMain(PoolLeaderboardNotifyCallback(callback))
                    // The auth token is left out of the log.
                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", request.deepCopy().apply { remove("token") }.toJson())
                } else if (args[0] != null) {
                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                        try {
                            // A failing toString logs the text "null" but does not stop the parse
                            // below.
                            args[0].toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        })
                    try {
                        // A parse failure goes to PoolLeaderboardParseError and the callback gets
                        // null.
                        val result: PoolLeaderboard = gson.fromJson(args[0].toString(), PoolLeaderboardResponseType().type)
                        callback?.let { runOnMain(PoolLeaderboardDeliverResult(it, result, eventName, request, viewModel)) }
                    } catch (e: Exception) {
                        e.printTrace()
                        // The error holder is posted before the null notice, so both run on the
                        // main thread in that order.
                        runOnMain(PoolLeaderboardParseError(eventName, e, request, args, viewModel))
                        runOnMain(PoolLeaderboardNotifyCallback(callback))
                    }
                }
            }
        } catch (e: Exception) {
            // This catch covers failures while logging or posting. The serverLogger call above
            // sits outside it.
            e.printTrace()
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain(PoolLeaderboardSendError(eventName, e, request, args, viewModel))
            runOnMain(PoolLeaderboardNotifyCallback(callback))
        }
    }
}
