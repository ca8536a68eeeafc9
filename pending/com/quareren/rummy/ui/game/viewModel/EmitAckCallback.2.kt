package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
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
import com.quareren.rummy.extensions.toJsonTree
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

/**
 * Handles the Socket.IO ack for one emitted event. It clears the in-progress mark and hands the
 * parsed reply to callback on the main thread.
 */
internal class EmitAckCallback(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((JsonElement) -> Unit)?
) : Ack {
    override fun call(vararg args: Any?) {

        viewModel.eventsInProgress.remove(eventName)

        // Cancels the pending clearEvent and sets the shared isAckledge flag, so its other holders
        // can see that the reply arrived.
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true

        if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string
                else ""
            )

        try {
            // The reply is dropped unless isStore() holds or some activity is running. That way no
            // callback reaches a finished screen.
            if (!(viewModel.isStore() ||
                        currentActivity?.isRunning == true ||
                        (viewModel.activity?.isRunning == true)
                        )
            )
                return

            // An empty ack still reaches the callback, as AnyModel(-1, "response is empty").
            if (args.isEmpty()) {
                runOnMain {
                    val answer = AnyModel(-1, "response is empty")
                    callback?.invoke(answer.toJsonTree())
                }
                // the login token stays out of the log
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    request.deepCopy().apply { remove("token") }.toJson()
                )
                return
            }
            // A null first argument gets no callback and no response log.
            if (args[0] == null) {
                return
            }

            logUnlimited(
                "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                try {
                    // If toString throws, the log records "null" and handling of the reply goes
                    // on.
                    args[0].toString()
                } catch (ex: Exception) {
                    printTrace(ex)
                    "null"
                }
            )

            // Only args[0] is parsed; any further ack arguments are ignored.
            try {
                val a =
                    (gson.fromJson<JsonElement>(args[0].toString()))

                callback?.let { runOnMain { it(a) } }
            } catch (ex: Exception) {
                printTrace(ex)
                runOnMain { ParseErrorTask(eventName, ex, request, args, viewModel).invoke() }
            }
        } catch (ex: Exception) {
            // Any other failure is logged to the server and handed to SendErrorTask.
            serverLogger("sending event ${ex.frameCrash()}")
            runOnMain { SendErrorTask(eventName, ex, request, args, viewModel).invoke() }
        }
    }
}
