/*
 * Handles the server's acknowledgement of an emitted socket event. It first does the bookkeeping:
 * it clears the event from model.eventsInProgress, cancels the pending clearEvent timeout on
 * socketHandler, sets the shared isAckledge flag and logs the acknowledgement. Only then does it
 * parse the first reply argument into a BaseModel and pass it to the callback on the main thread.
 * Because isAckledge is a Ref passed in from outside, the code that built this callback can see
 * that the reply came. The callback always runs through runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.BaseModel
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
import kotlin.jvm.internal.Ref

class PointsBaseModelEmitAckCallback(
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((BaseModel?) -> Unit)?
) : Ack {
    override fun call(vararg args: Any?) {
        // Removing the event mark and the clearEvent runnable before anything else means the
        // timeout path cannot also fire once a reply has arrived, even if the reply is dropped
        // later.
        model.eventsInProgress.remove(eventName)
        model.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true
        // The server log takes tableId as an argument, so the log is skipped unless tableId is
        // present. The log is also skipped for getGameDiscards. A missing gameId is sent as an
        // empty string.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"].string,
                if (model.hasGameId(request)) {
                    request["data"]["gameId"].string
                } else {
                    ""
                }
            )
        }

        try {
            // For a model that is not isStore, the reply is dropped unless the current activity or
            // the model's activity is running. The acknowledgement has already been recorded above
            // at this point.
            if (!model.isStore){
                if (!(currentActivity?.isRunning() == true || model.activity?.isRunning() == true)) return
            }
            // An empty reply still calls the callback, with null, and the request is logged
            // because there is no response to show.
            if (args.isEmpty()) {
                runOnMain { callback?.invoke(null) }
                logUnlimited(
                    "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",
                    request.toJson()
                )
            } else if (args[0] != null) {
                // A null first argument reaches neither the parse step nor the callback.
                logUnlimited(
                    "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",
                    args[0].run {
                        // If toString fails, the text "null" is logged so that logging never stops
                        // the reply handling.
                        try {
                            this.toString()
                        } catch (e: java.lang.Exception) {
                            e.printTrace()
                            "null"
                        }
                    }
                )
                try {
                    // The reply is parsed from its string form. If parsing fails, the catch below
                    // handles it and the callback is not invoked.
                    val baseModel: BaseModel =
                        gson.fromJson(
                            args[0].toString(),
                            object : TypeToken<BaseModel>() {}.type
                        )
                    callback?.let {
                        runOnMain {
                            // Exceptions thrown by the callback are caught on the main thread and
                            // printed, so they do not escape runOnMain.
                            try {
                                it(baseModel)
                            } catch (e: Exception) {
                                e.printTrace()
                                runOnMain { }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printTrace()
                    runOnMain { }
                }
            }
        } catch (e: Exception) {
            // Any other failure in reply handling is sent to the server log with its crash frame.
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain { }
        }
    }
}
