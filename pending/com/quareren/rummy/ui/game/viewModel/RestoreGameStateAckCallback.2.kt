package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.*
import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.model.ReconnectGame
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

class RestoreGameStateAckCallback(
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((ReconnectGame?) -> Unit)?
) : Ack {

    /**
     * These first steps run even if the response is later dropped, so the event can be sent again
     * and the pending clear task never runs.
     */
    override fun call(vararg args: Any?) {
        model.eventsInProgress.remove(eventName)
        model.socketIO.socketHandler.removeCallbacks(clearEvent)
        // Visible to every holder of the same BooleanRef, including the emitting side.
        isAckledge.element = true
            if (model.hasTableId(request) && eventName != "getGameDiscards" ) {
                serverLogger(
                    "acknowledged event name: $eventName",
                    request["data"]["tableId"].string,
                    if (model.hasGameId(request)) request["data"]["gameId"].string
                    else ""
                )
            }

        try {
            // When model.isStore() is true, the running-activity check is skipped.
            if (!model.isStore()) {
                // the response is dropped when neither activity is running
                if (currentActivity?.isRunning() != true && model.activity?.isRunning() != true) {
                    return
                }
            }
            // An ack with no arguments still answers the caller, with null.
            if (args.isEmpty()) {
                runOnMain(RestoreGameStateNullCallback(callback))
                    logUnlimited(
                        model.socketIO.name + ", " + model.socketIO.socket.id() + ", SocketIo:response, " + eventName,
                        request.deepCopy().apply { remove("token") }.toJson()
                    )
            } else {
                    // A null first argument is not logged and calls nothing back.
                    if (args[0] != null) {
                        val tag = model.socketIO.name + ", " + model.socketIO.socket.id() + ", SocketIo:response, " + eventName
                        val content = try {
                            args[0].toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        }
                        logUnlimited(tag, content)
                        try {
                            // Parses the string form of args[0], so it must print as ReconnectGame
                            // JSON.
                            val r = gson.fromJson<ReconnectGame>(args[0].toString(), RestoreGameStateReconnectToken().type)
                            callback?.let { runOnMain(RestoreGameStateCallbackRunnable(it, r, eventName, request, model)) }
                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain(RestoreGameStateParseFailure(eventName, e, request, args, model))
                        }
                    }

            }
        } catch (e: Exception) {
            e.printTrace()
            serverLogger("sending event " + e.frameCrash())
            runOnMain(RestoreGameStateSendFailure(eventName, e, request, args, model))
        }
    }
}
