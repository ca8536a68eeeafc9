package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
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
import com.quareren.rummy.ui.game.model.TournamentResponse
import com.google.gson.JsonElement
import json.jo
import io.socket.client.Ack as AckCallback
import kotlin.jvm.internal.Ref

/**
 * Sends one socket event with the stored login token and language wrapped around the payload, then
 * routes the acknowledgement to the matching result or error runnable.
 */
class EmitRunnable(
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((TournamentResponse?) -> Unit)?
): Runnable {
    override fun run() {
        // With no stored loginInfo the token is null and the request is still sent.
        val loginInfoJson = MyApplication.sharedPreferences.getString("loginInfo", null)
        val loginInfo: JsonElement? = loginInfoJson?.let { gson.fromJson<JsonElement>(it) }
        val token = loginInfo?.get("token")?.string
        val finalData = data.toJsonTree()
        val language = retrieveString("ENGLISH")
        val request = jo("token" to token, "data" to finalData, "accept_language" to language)
        // Logged copy of the request without the login token
        val requestForLog = request.deepCopy().apply { remove("token") }.toJson()
        logUnlimited("${model.socketIO.socket.id()}, SocketIo, $eventName", requestForLog)
        // Events without a tableId, and every getGameDiscards event, skip the server log.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (model.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }

        model.socketIO.socket.emit(eventName, request.toJson(), AckCallback { array ->
            model.eventsInProgress.remove(eventName)
            model.socketIO.socketHandler.removeCallbacks(clearEvent)
            isAckledge.element = true
            if (model.hasTableId(request) && eventName != "getGameDiscards") {
                serverLogger(
                    "acknowledged event name: ${eventName}",
                    request["data"]["tableId"].string,
                    if (model.hasGameId(request)) request["data"]["gameId"].string else ""
                )
            }
            try {
                // Responses are only delivered to the store or while a screen is running
                if (!(model.isStore() || currentActivity?.isRunning == true || (model.activity?.isRunning == true))) return@AckCallback
                // An empty ack runs EmptyResultRunnable even when callback is null.
                if (array.isEmpty()) {
                    runOnMain(EmptyResultRunnable(callback))
                    logUnlimited("${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName", requestForLog)
                } else if (array[0] != null) {
                    logUnlimited(
                        "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",
                        try { array[0].toString() } catch (e: Exception) { e.printTrace(); "null" }
                    )
                    try {
                        // The response is parsed even with no callback, so a malformed reply still
                        // reaches ParseErrorRunnable.
                        val response = gson.fromJson<TournamentResponse>(array[0].toString())
                        callback?.let { callback ->
                            runOnMain(
                                ResultRunnable(
                                    callback, response, eventName, request, model
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain(ParseErrorRunnable(eventName, e, request, array, model))
                    }
                }
            } catch (e: Exception) {
                e.printTrace()
                serverLogger("sending event ${e.frameCrash()}")
                runOnMain(SendErrorRunnable(eventName, e, request, array, model))
            }
        })
    }
}
