/*
 * Handles the socket acknowledgement for an event emitted by CancelWaitingTableEmit. It first
 * clears the event's bookkeeping shared with the emitter: the in-progress entry, the pending
 * clearEvent runnable and the isAckledge flag. While isStore is set or an activity is running, it
 * logs the reply and posts work to the main thread. That work is CancelWaitingTableNotify for an
 * empty reply, CancelWaitingTableDispatch for a reply parsed into AnyModel, or a failure task when
 * parsing or handling throws.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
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
import kotlin.jvm.internal.Ref

internal class CancelWaitingTableAck(
    private val socketModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((Any?) -> Unit)?,
) : Ack {

    override fun call(vararg args: Any?) {
        // Bookkeeping runs before the activity check, so the event is marked finished even when no
        // screen will receive the result.
        socketModel.eventsInProgress.remove(eventName)
        socketModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        // Shared with the emitter through Ref.BooleanRef, so the caller can see that a reply
        // arrived.
        isAckledge.element = true
        // Uses the same tableId rule and getGameDiscards exclusion as the send-side log, so each
        // logged send has a matching acknowledgement entry.
        if (socketModel.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"].string,
                if (socketModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        try {
            if (socketModel.isStore ||
                currentActivity?.isRunning == true ||
                socketModel.activity?.isRunning == true
            )
                // An empty args array still reaches the callback, with null. A non-empty array
                // whose first element is null is dropped without any callback.
                if (args.isEmpty()) {
                    runOnMain(CancelWaitingTableNotify(callback))
                    logUnlimited(
                        "${socketModel.socketIO.name}, ${socketModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                        request.deepCopy().apply { remove("token") }.toJson()
                    )
                } else if (args[0] != null) {
                    logUnlimited(
                        "${socketModel.socketIO.name}, ${socketModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                        try {
                            args[0].toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        }
                    )
                    try {
                        // Goes through CancelWaitingTableAnyModelToken so Gson targets AnyModel. A
                        // parse error lands in the inner catch and posts
                        // CancelWaitingTableParseFailure instead.
                        gson.fromJson<AnyModel>(
                            args[0].toString(),
                            CancelWaitingTableAnyModelToken().type
                        ).let {
                            if (callback != null)
                                runOnMain(
                                    CancelWaitingTableDispatch(
                                        callback,
                                        it,
                                        eventName,
                                        request,
                                        socketModel
                                    )
                                )
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain(
                            CancelWaitingTableParseFailure(
                                eventName,
                                e,
                                request,
                                args,
                                socketModel
                            )
                        )
                    }
                }
        } catch (e: Exception) {
            // Exceptions outside parsing, such as those from logging, are reported to the server
            // and handed to CancelWaitingTableSendFailure.
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain(CancelWaitingTableSendFailure(eventName, e, request, args, socketModel))
        }
    }

}
