/*
 * Handles the server's acknowledgement of a socket emit whose reply is a list of seats. When the
 * Ack fires, call first does the event bookkeeping: it drops eventName from the model's
 * in-progress set, cancels the queued clearEvent and sets the shared isAckledge flag. It then logs
 * the reply and checks that an activity can receive it. Last, it parses args[0] with Gson into an
 * ArrayList of Rummy.Seat and hands the result to callback through runOnMain. The emitting code
 * owns isAckledge and clearEvent and must build this ack with the eventName it marked in progress.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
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
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

class PointsEmit26Ack(
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((ArrayList<Rummy.Seat>?) -> Unit)?,
) : Ack {

    /**
     * The bookkeeping runs before any return below, so even a dropped reply marks the event
     * finished and stops clearEvent from firing later.
     */
    override fun call(vararg args: Any?) {
        model.eventsInProgress.remove(eventName)
        model.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true

        // The tableId lookup runs only when hasTableId passes, and gameId falls back to an empty
        // string.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"].asString,
                if (model.hasGameId(request)) request["data"]["gameId"].asString else ""
            )
        }

        try {
            // Outside the store, the response is dropped when no activity is running
            if (!model.isStore) {
                // A null activity counts as not running, since null != true. For example, with
                // currentActivity null but model.activity running, the reply still goes through.
                if (currentActivity?.isRunning != true && model.activity?.isRunning != true) return
            }
            // An empty reply still reaches callback as null. The logged request has its token
            // removed from a deep copy, so the caller's request is left intact.
            if (args.isEmpty()) {
                runOnMain {
                    callback?.invoke(null)
                }
                logUnlimited(
                    "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",
                    request.deepCopy().apply { remove("token") }.toJson()
                )
            } else {
                // When the first argument is null, nothing is logged or parsed and callback is
                // never invoked.
                if (args[0] != null) {
                    logUnlimited(
                        "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",
                        try {
                            args[0].toString()
                        } catch (ex: Exception) {
                            ex.printTrace()
                            "null"
                        }
                    )
                    try {
                        // If parsing fails, the trace is printed and the callback is called with null.
                        val response: ArrayList<Rummy.Seat> = gson.fromJson(args[0].toString())
                        callback?.let { callback ->
                            runOnMain {
                                try {
                                    callback.invoke(response)
                                } catch (ex: Exception) {
                                    ex.printTrace()
                                    runOnMain { }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printTrace()
                        runOnMain {
                            callback?.invoke(null)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printTrace()
            serverLogger("sending event ${ex.frameCrash()}")
            runOnMain { }
        }
    }
}
