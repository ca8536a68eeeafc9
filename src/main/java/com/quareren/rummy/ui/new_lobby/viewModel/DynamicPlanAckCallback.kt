/*
 * Handles the server's reply to one emitted socket event. It first settles the event's bookkeeping
 * on the shared view model and flag and writes a server log entry for table events. Only then does
 * it decide whether the reply reaches the UI. When allowed, an empty reply gives the callback
 * null, while a non-null first argument is logged, parsed as a DynamicPlanResponse and passed to
 * the callback, both on the main thread.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import io.socket.client.Ack as AckCallback
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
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
import com.quareren.rummy.ui.lobby.model.DynamicPlanResponse
import kotlin.jvm.internal.Ref

/**
 * isAckledge is a shared holder, so whoever created this callback sees it become true once any
 * reply arrives; request is the payload that was sent, read here only for logging.
 */
class DynamicPlanAckCallback(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((DynamicPlanResponse?) -> Unit)?,
    ) : AckCallback {

    /**
     * These three steps run before any check, so even when the UI is gone the event counts as
     * answered and any still-pending clearEvent post on socketHandler is dropped.
     */
    override fun call(vararg args: Any?) {
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true

        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                desc = "acknowledged event name: $eventName",
                tableIdS = request["data"]["tableId"].string,
                gameIdS = if(viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }


        try {
            // Returns without calling the callback when isStore is false and neither the current
            // activity nor the view model's activity is running, for example when a reply arrives
            // after both were closed.
            if (!viewModel.isStore && !(currentActivity?.isRunning() == true) && !(viewModel.activity?.isRunning() == true)) {
                return
            }

            if (args.isEmpty()) {
                runOnMain { callback?.invoke(null) }

                // the login token is left out of the logged request
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    request.deepCopy().apply { remove("token") }.toJson()
                )
            }

            else if (args[0] != null) {
                // A reply such as [null] matches neither branch and is ignored.
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    try {
                        args[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    }
                )

                try {
                    // A parse failure lands in the catch below and leaves the callback uncalled;
                    // with a null callback the reply is still parsed but unused.
                    val result = gson.fromJson<DynamicPlanResponse>(args[0].toString())
                    if (callback != null) {
                        runOnMain {
                            try {
                                callback?.invoke(
                                    result
                                )
                            } catch (e: Exception) {
                                e.printTrace()
                                runOnMain {

                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printTrace()
                    runOnMain {

                    }
                }
            }
        } catch (e: Exception) {
            e.printTrace()
            serverLogger(desc = "sending event ${e.frameCrash()}")
            runOnMain {

            }
        }
    }
}
