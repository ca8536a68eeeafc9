/*
 * Handles the server's acknowledgement of an event sent by EmitSendRunnable, which shares the
 * clearEvent runnable and isAcked flag with it. It settles that bookkeeping first, then logs the
 * response and hands it to the caller's callback on the main thread. Parse failures and other
 * failures go to the error steps through runOnMain.
 */
package com.quareren.rummy.socket

import io.socket.client.Ack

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

import kotlin.jvm.internal.Ref

class AckEmitCallback(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAcked: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((Any?) -> Unit)?
) : Ack {
    override fun call(vararg args: Any?) {
        viewModel.eventsInProgress.remove(eventName)
        // Drops any posts of clearEvent still waiting on socketHandler, so it does not run after
        // the ack has arrived.
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAcked.element = true
        if (viewModel.hasTableId(request)) {
            // Events whose request has a tableId are reported to serverLogger, except
            // getGameDiscards. gameId is passed as an empty string when absent; for example, data
            // {tableId: t1} logs with t1 and an empty gameId.
            if (eventName != "getGameDiscards") {
                serverLogger("acknowledged event name: $eventName",
                    request["data"]["tableId"].string,
                    if (viewModel.hasGameId(request)) request["data"]["gameId"].string else "")
            }
        }
        try {
            // Outside the store, drop the response when no activity is running
            if (!viewModel.isStore) {
                // A null activity counts as not running, because the check is != true. The
                // bookkeeping above has already run even when the response is dropped here.
                if (currentActivity?.isRunning != true && viewModel.activity?.isRunning != true) return
            }
            when {
                args.isEmpty() -> {
                    // With no arguments the callback still fires, with null. The log uses a copy
                    // of the request with the token removed, so the request itself keeps the
                    // token.
                    runOnMain { callback?.invoke(null) }
                    logUnlimited(
                        "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                        request.deepCopy().apply { remove("token") }.toJson()
                    )
                }
                // If the argument list is not empty but its first item is null, no branch matches
                // and the callback is not called.
                args[0] != null -> {
                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                        try {
                            args[0].toString()
                        } catch (ex: Exception) {
                            printTrace(ex)
                            "null"
                        })
                    try {
                        // Parsing as Any gives Gson's generic tree of maps, lists, strings,
                        // booleans and Double numbers.
                        val response = gson.fromJson<Any>(args[0].toString())
                        callback?.let {
                            runOnMain(AckEmitInvokeCallback(it, response, eventName, request, viewModel))
                        }
                    } catch (ex: Exception) {
                        printTrace(ex)
                        runOnMain(AckEmitArgsErrorOnMain(eventName, ex, request, args, viewModel))
                    }
                }
            }
        } catch (ex: Exception) {
            serverLogger("sending event ${ex.frameCrash()}")
            // Catches failures elsewhere in the block, such as in logging, and hands them to
            // AckEmitSendErrorOnMain.
            runOnMain(AckEmitSendErrorOnMain(eventName, ex, request, args, viewModel))
        }
    }
}
