/*
 * Sends one Socket.IO event with the stored login token, the payload as a JSON tree and a language
 * value, then handles the server's acknowledgement. The ack first clears the event's in-progress
 * entry, cancels the pending clearEvent post and sets the shared isAckledge flag, before any
 * response is parsed. Responses are parsed with Gson and passed to callback-running tasks on the
 * main thread. Parse problems go to a separate error task, and other exceptions go to a failure
 * task.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

class CutCardsEmitRunnable(
    val data: Any?,
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val callback: ((Any?) -> Unit)?
) : Runnable {
    override fun run() {
        // The token is null when no loginInfo is stored, and the request is still sent.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
            ?.let { gson.fromJson<JsonElement>(it) }
        val request = jsonObject(
            "token" to loginInfo?.let { it["token"].string },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )

        // This is a copy of the request without the token, and every log line uses it, so the
        // token is not written to the log.
        val requestForLog = jsonObject(
            "data" to request["data"],
            "accept_language" to request["accept_language"]
        ).toJson()
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, $eventName", requestForLog)
        // Server logging needs a tableId in data. A gameId is added only when present, otherwise
        // an empty string is used. getGameDiscards is never server-logged.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }

        viewModel.socketIO.socket.emit(
            eventName,
            request.toJson(),
            object : Ack {
                override fun call(vararg os: Any?) {
                    // These steps run on every ack, even when no screen is active, so the event
                    // stops counting as in progress and clearEvent no longer fires. The caller
                    // sees through isAckledge that the ack arrived.
                    viewModel.eventsInProgress.remove(eventName)
                    viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
                    isAckledge.element = true

                    if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
                        serverLogger(
                            "acknowledged event name: $eventName",
                            request["data"]["tableId"].string,
                            if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
                        )
                    }

                    fun handleError(ex: Exception) = runOnMain(
                        CutCardsErrorTask(eventName, ex, request, os, viewModel)
                    )

                    try {
                        // Responses are only handled while a screen can still show them
                        if (viewModel.isStore() || currentActivity?.isRunning() == true || viewModel.activity?.isRunning() == true) {
                            when {
                                // An ack with no arguments still runs the callback task, and the
                                // log reuses the request text.
                                os.isEmpty() -> {
                                    runOnMain(CutCardsCallbackTask(callback))
                                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", requestForLog)
                                }
                                // A null first argument matches neither branch, so no callback
                                // runs.
                                os[0] != null -> {
                                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", try { os[0].toString() } catch (ex: Exception) { ex.printTrace(); "null" })
                                    try {
                                        // The payload's toString is parsed again as generic JSON,
                                        // so a JSON object string becomes a Gson map. With no
                                        // callback, the result is dropped.
                                        val result: Any = gson.fromJson<Any>(os[0].toString())
                                        if (callback != null) {
                                            runOnMain(CutCardsSuccessTask(callback, result, eventName, request, viewModel))
                                        }
                                    } catch (ex: Exception) {
                                        ex.printTrace()
                                        // On a parse failure the error task is posted, and the
                                        // callback still receives null, so the caller gets a
                                        // result either way.
                                        handleError(ex)
                                        runOnMain { callback?.invoke(null) }
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Exceptions from the checks, logging or posting land here and go to the
                        // failure task instead of the error task.
                        ex.printTrace()
                        serverLogger("sending event ${ex.frameCrash()}")
                        runOnMain(CutCardsFailureTask(eventName, ex, request, os, viewModel))
                    }
                }
            }
        )
    }
}
