package com.quareren.rummy.ui.game.viewModel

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
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

/**
 * Handles the acknowledgement of an emitted event and parses the reply into PoolLeaderboard for
 * the callback.
 */
class PoolLeaderboardAckCallback(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val acknowledged: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((PoolLeaderboard?) -> Unit)?,
) : Ack {

    override fun call(args: Array<out Any?>) {
        // This cleanup runs before the activity check, so it also happens when the reply is
        // dropped.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)

        // Anyone holding the same Ref sees that a reply arrived.
        acknowledged.element = true

        if(viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("acknowledged event name: $eventName", request["data"]["tableId"].string, if(viewModel.hasGameId(request)) request["data"]["gameId"].string else "")
        }

        try {
            // Responses are dropped when no running activity can receive them
            if (!viewModel.isStore() && currentActivity?.isRunning() != true && viewModel.activity?.isRunning() != true) return

            when {
                // An empty acknowledgement calls the callback with null.
                args.isEmpty() -> {
                    runOnMain { callback?.invoke(null) }
                    // The auth token is left out of the logged request
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(request.deepCopy().apply { remove("token") }.toJson())
                }
                // When the first argument is null, nothing is logged and the callback is not
                // called.
                args[0] != null -> {
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(try {
                        args[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    })

                    try {
                        // A parse failure is caught, and the callback is called with null.
                        val model = gson.fromJson<PoolLeaderboard>(args[0].toString())
                        callback?.let {
                            // The callback runs on the main thread, and its own exceptions are
                            // caught.
                            runOnMain {
                                try {
                                    it(model)
                                } catch (e: Exception) {
                                    e.printTrace()
                                    runOnMain { }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain { callback?.invoke(null) }
                    }
                }
            }
        } catch (e: Exception) {
            e.printTrace()
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain { callback?.invoke(null) }
        }
    }
}
