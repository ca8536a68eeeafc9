/*
 * Builds and sends one Socket.IO request: a JSON object holding the login token, the payload as
 * data, and accept_language. It logs the request without the token and, for requests with a
 * tableId, sends a server log line. The emit carries an EmitAckCallback with the same clearEvent,
 * isAcknowledged flag and callback, so the reply path can cancel the cleanup and mark the event
 * done.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.jsonObject

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import kotlin.jvm.internal.Ref

class EmitRequestTask(
    val payload: Any?,
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAcknowledged: Ref.BooleanRef,
    val callback: ((Any?) -> Unit)?
) : Runnable {

    override fun run() {
        // The token comes from the stored loginInfo JSON, and is null if that entry or its token
        // field is missing.
        val request = jsonObject(
            "token" to (MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
                gson.fromJson<JsonElement>(
                    it,
                    com.quareren.rummy.ui.game.viewModel.JsonElementTypeToken().type
                )
            })?.get("token")?.string,

            "data" to payload.toJsonTree(),

            "accept_language" to retrieveString("ENGLISH")
        )
        // Logs a deep copy, so removing the token for the log leaves the request that is sent
        // unchanged.
        logUnlimited(viewModel.socketIO.socket.id() + ", SocketIo, " + eventName, request.deepCopy().apply { remove("token") }.toJson())

        // Same filter as on acknowledgement: only requests with a tableId, excluding
        // getGameDiscards.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: " + eventName + " value: " + request["data"],
                request["data"]["tableId"].string, if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }

        // The request is sent as a JSON string, not as an object.
        viewModel.socketIO.socket.emit(
            eventName, request.toJson(),
            com.quareren.rummy.ui.game.viewModel.EmitAckCallback(viewModel, eventName, clearEvent, isAcknowledged, request, callback)
        )
    }
}
