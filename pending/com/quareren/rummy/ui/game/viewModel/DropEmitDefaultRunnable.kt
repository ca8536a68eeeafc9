/*
 * Builds and emits one socket event. The request object holds the stored login token, the data as
 * a JSON tree and a language value. It is logged without the token and reported to the server
 * logger when it names a table. It is then emitted with a DropEmitDefaultAckCallback that shares
 * the same clearEvent, isAckledge flag and callback.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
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
import json.jObjectOf
import kotlin.jvm.internal.Ref

class DropEmitDefaultRunnable(
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) : Runnable {
    override fun run() {
        // The token comes from the loginInfo JSON in shared preferences; when that entry is
        // missing, the safe-call chain yields null instead of throwing.
        val request = jObjectOf(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)
                ?.let { gson.fromJson<JsonElement>(it) }
                ?.let { it["token"].string },
            "data" to data.toJsonTree,
            "accept_language" to "ENGLISH".retrieveString()
        )
        logUnlimited("${model.socketIO.socket.id()}, SocketIo, $eventName", request.deepCopy().apply { remove("token") }.toJson())
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (model.hasGameId(request)) request["data"]["gameId"].string else "",
            )
        }
        // The request is sent as a JSON string, while the ack callback gets the JsonObject itself,
        // so its logs and handlers see the same fields.
        model.socketIO.socket.emit(eventName, request.toJson(), DropEmitDefaultAckCallback(model, eventName, clearEvent, isAckledge, request, callback))
    }
}
