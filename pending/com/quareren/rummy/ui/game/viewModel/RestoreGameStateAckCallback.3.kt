package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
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
import com.quareren.rummy.ui.game.model.ReconnectGame
import kotlin.jvm.internal.Ref

/**
 * Ack handler for an emitted event; clearEvent and isAckledge are shared with the code that sent
 * the request.
 */
class RestoreGameStateAckCallback(private val socketModel: SocketIOViewModel, private val eventName: String,
                                  private val clearEvent: Runnable, private val isAckledge: Ref.BooleanRef,
                                  private val request: JsonObject, private val callback: ((Any?) -> Unit)?,
) : Ack {
    override fun call(vararg args: Any?) {
        // Frees the in-flight slot and cancels its timeout before any response checks, so even
        // ignored acks release it.
        socketModel.eventsInProgress.remove(eventName)
        socketModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        // Set through Ref.BooleanRef so the sender's scope sees the acknowledgement.
        isAckledge.element = true
        if (socketModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"].asString, if (socketModel.hasGameId(request)) request["data"]["gameId"].asString else ""
            )
        }
        try {
            // Response work is skipped unless isStore is set or an activity is running.
            if (!socketModel.isStore && !(currentActivity?.isRunning() == true || socketModel.activity?.isRunning() == true)) return
            if (args.isEmpty()) {
                // An ack with no arguments reaches the callback as null.
                runOnMain { callback?.invoke(null) }
                logUnlimited("${socketModel.socketIO.name}, ${socketModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    request.deepCopy().apply { remove("token") }.toJson())
                return
            }
            // A null first argument ends handling without invoking the callback.
            if (args[0] == null) return
            logUnlimited(
                "${socketModel.socketIO.name}, ${socketModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                try { args[0].toString() } catch (e: Exception) { printTrace(e); "null" })
            try {
                // Parse failures are caught below and reach the callback as null.
                val result : Any? = gson.fromJson<ReconnectGame>(args[0].toString())
                // Local copy lets the null check hold inside the main-thread lambda.
                val resultCallback = callback
                if (resultCallback != null) {
                    runOnMain {
                        // Exceptions thrown by the callback are caught on the main thread and only
                        // traced.
                        try {
                            resultCallback.invoke(result)
                        } catch (e: Exception) {
                            printTrace(e)
                            runOnMain { }
                        }
                    }
                }
            } catch (e: Exception) {
                printTrace(e)
                runOnMain { callback?.invoke(null) }
            }
        } catch (e: Exception) {
            serverLogger("sending event " + e.frameCrash())
            runOnMain {
                //Nothing
            }
        }
    }
}
