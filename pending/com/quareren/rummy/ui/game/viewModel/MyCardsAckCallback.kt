/*
 * Handles the server's acknowledgement for a card event emitted over the socket. On each ack it
 * first clears the event's in-progress bookkeeping and its pending timeout, then logs the reply.
 * It then parses the first ack argument with gson into the type from MyCardsResponseType and hands
 * the result to the callback on the main thread. Reply handling is skipped unless the view model
 * is the store or an activity is running.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack as AckCallback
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
import kotlin.jvm.internal.Ref

class MyCardsAckCallback(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((data: Any?) -> Unit)?
) : AckCallback {
    override fun call(vararg args: Any?) {
        // Dropping the name from eventsInProgress and cancelling any pending post of clearEvent on
        // the socket handler keeps the timeout path from running once the ack has arrived.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        // The emitter shares this ref, so it can see that the ack came back.
        isAckledge.element = true

        // The guard keeps the tableId read from failing. The gameId falls back to an empty string,
        // and getGameDiscards acks are never sent to the server log.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("acknowledged event name: $eventName", request["data"]["tableId"].asString, if (viewModel.hasGameId(request)) request["data"]["gameId"].asString else "")
        }
        try {
            // The response is only handled while some activity is running, unless this is the store.
            if ((viewModel.isStore || currentActivity?.isRunning == true || viewModel.activity?.isRunning == true)) {
                // An ack with no arguments carries no payload, so no parse is attempted.
                if (args.isEmpty()) {
                    runOnMain(MyCardsNotifyCallback(callback))
                    // The auth token is left out of the log.
                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", request.deepCopy().apply { remove("token") }.toJson())
                } else if (args[0] != null) {
                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                        try {
                            // If toString throws, the log gets the text "null" and parsing still
                            // goes ahead.
                            args[0].toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        })
                    try {
                        // A parse failure is printed and the callback gets null.
                        val result: Any = gson.fromJson(args[0].toString(), MyCardsResponseType().type)
                        // When there is no callback, the parsed result is dropped.
                        callback?.let { runOnMain(MyCardsDeliverResult(it, result, eventName, request, viewModel)) }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain { callback?.invoke(null) }
                    }
                }
            }
        } catch (e: Exception) {
            // This catch covers failures in logging, the socket id lookup and the posting above,
            // but not in the serverLogger call before the try.
            e.printTrace()
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain(MyCardsSendError(eventName, e, request, args, viewModel))
        }
    }
}
