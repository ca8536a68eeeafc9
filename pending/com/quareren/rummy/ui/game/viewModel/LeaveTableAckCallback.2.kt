package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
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

/**
 * Acknowledgement handler for a sent request. The reply is parsed as BaseModel using the same
 * steps as JoinTableEmitRunnable.
 */
class LeaveTableAckCallback(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((BaseModel?) -> Unit)?
) : io.socket.client.Ack {

    /**
     * Cleanup runs first, so eventsInProgress, clearEvent and isAckledge are updated even when the
     * activity check drops the reply.
     */
    override fun call(vararg args: Any?) {
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger("acknowledged event name: $eventName", request["data"]["tableId"].string, if (viewModel.hasGameId(request)) request["data"]["gameId"].string else "")
        try {
            // Ignored unless isStore is set or one of the two activities is running.
            if (!viewModel.isStore && ((currentActivity?.isRunning() != true) && (viewModel.activity?.isRunning() != true))) return
            // No arguments gives callback(null). A null first argument invokes no callback at all.
            if (args.isEmpty()) {
                runOnMain {
                    callback?.invoke(null)
                }
                logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", request.deepCopy().apply { remove("token") }.toJson())

            } else if (args[0] != null) {
                logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", try {
                    args[0].toString()
                } catch (e: Exception) {
                    e.printTrace()
                    "null"
                })
                try {
                    // Parse failures are caught and printed, and the callback is called with null.
                    val result = gson.fromJson<BaseModel>(args[0].toString()) // parse output

                    if (callback != null) {
                        runOnMain {
                            try {
                                callback.invoke(result)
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
        } catch (e: Exception) {
            e.printTrace()
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain { }
        }
    }
}
