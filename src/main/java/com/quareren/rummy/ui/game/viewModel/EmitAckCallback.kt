/*
 * Handles the Socket.IO acknowledgement for one emitted event. It first marks the event as no
 * longer in progress, cancels the pending clearEvent on the socket handler and sets the shared
 * isAcknowledged flag. It then logs the reply and, if an activity is running, parses it as
 * ReconnectGame and passes it to the callback on the main thread through EmitCallbackInvoker. An
 * empty reply passes null through NullResultNotifier. Parse errors go to EmitParseFailureHandler
 * and other errors to EmitOuterFailureHandler, and both of those do nothing further.
 */
package com.quareren.rummy.ui.game.viewModel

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
import kotlin.jvm.internal.Ref

/**
 * Built by EmitRequestTask for each emit, so isAcknowledged and clearEvent are the same objects
 * its creator handed in.
 */
class EmitAckCallback(
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAcknowledged: Ref.BooleanRef,
    val request: JsonObject,
    val callback: ((Any?) -> Unit)?
) : io.socket.client.Ack {

    override fun call(vararg args: Any?) {
        viewModel.eventsInProgress.remove(eventName)
        // Removes the queued clearEvent so it cannot run after the reply has arrived.
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAcknowledged.element = true
        // Only requests whose data has a tableId are logged to the server, and getGameDiscards is
        // skipped; gameId is sent as an empty string when absent.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: " + eventName,
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }
        try {
            // The reply is delivered only when isStore is set or one of the two activities is
            // running; otherwise it is dropped without a callback.
            if (viewModel.isStore
                || currentActivity?.isRunning() == true
                || viewModel.activity?.isRunning() == true
            ) {
                // An ack with no arguments still calls the callback, with null, and logs the
                // request instead of a reply; a null first argument leads to no log and no
                // callback.
                if (args.isEmpty()) {
                    runOnMain(com.quareren.rummy.ui.game.viewModel.NullResultNotifier(callback))
                    logUnlimited(
                        viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", " + "SocketIo:" + "response" + ", " + eventName,
                        request.toJson()
                    )
                } else if (args[0] != null) {
                    logUnlimited(
                        viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", " + "SocketIo:" + "response" + ", " + eventName,
                        try {
                            // Guards only the log text, which becomes "null" if toString throws.
                            args[0].toString()
                        } catch (ex: Exception) {
                            printTrace(ex)
                            "null"
                        }
                    )
                    try {
                        // Every reply is parsed from its string form with the ReconnectGame type,
                        // whatever the event is.
                        val r = gson.fromJson<Any>(
                            args[0].toString(),
                            com.quareren.rummy.ui.game.viewModel.ReconnectGameTypeToken().type
                        )
                        // With no callback, the reply is parsed and logged only.
                        if (callback != null) {
                            runOnMain(com.quareren.rummy.ui.game.viewModel.EmitCallbackInvoker(callback, r, eventName, request, viewModel))
                        }
                    } catch (ex: Exception) {
                        printTrace(ex)
                        runOnMain(com.quareren.rummy.ui.game.viewModel.EmitParseFailureHandler(eventName, ex, request, args, viewModel))
                    }
                }
            }
        } catch (e: Exception) {
            // Catches errors from the activity checks, logging and posting, outside the inner
            // parse block.
            serverLogger("sending event " + e.frameCrash())
            runOnMain(com.quareren.rummy.ui.game.viewModel.EmitOuterFailureHandler(eventName, e, request, args, viewModel))
        }
    }
}
