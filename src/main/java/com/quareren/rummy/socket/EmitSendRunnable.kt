/*
 * Builds the request envelope for one emit from the stored login token, the data as a JSON tree
 * and the accept_language value, then logs it and emits it over the socket. The AckEmitCallback it
 * attaches gets the same clearEvent and isAcked, so the ack can undo the pending-event
 * bookkeeping.
 */
package com.quareren.rummy.socket

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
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

class EmitSendRunnable(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAcked: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) :
    Runnable {
    override fun run() {
        val request = jsonObject(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
                gson.fromJson<JsonElement>(it)["token"].string
            },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, $eventName",
            request.deepCopy().apply { remove("token") }.toJson())
        if (viewModel.hasTableId(request)) {
            if (eventName != "getGameDiscards") {
                serverLogger("sending event name: $eventName value: ${request["data"]}",
                    request["data"]["tableId"].string,
                    if (viewModel.hasGameId(request)) request["data"]["gameId"].string else "")
            }
        }
        viewModel.socketIO.socket.emit(
            eventName, request.toJson(),
            AckEmitCallback(viewModel, eventName, clearEvent, isAcked, request, callback)
        )
    }
}
