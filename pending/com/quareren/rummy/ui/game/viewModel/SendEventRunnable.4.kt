package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import json.JsonArrayFactory
import kotlin.jvm.internal.Ref

/**
 * Builds a request of token, data and accept_language, then emits it on the socket with a
 * SendEventAck for the reply.
 */
class SendEventRunnable(
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((AnyModel?) -> Unit)?
) :
    Runnable {
    override fun run() {
        val request = JsonArrayFactory.jsonObjectOf(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
                gson.fromJson<JsonElement>(it)["token"].string
            },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH"),
        )
        // the login token is left out of the logged request
        "${model.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(
            request.deepCopy().apply { remove("token") }.toJson()
        )
        // getGameDiscards is never sent to the server logger; other events are logged only when
        // the request has a table id.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            "sending event name: $eventName value: ${request["data"]}".serverLogger(
                request["data"]["tableId"].string,
                if (model.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }

        // The ack shares clearEvent and isAckledge so the reply can cancel the pending clear and
        // mark the event acknowledged.
        model.socketIO.socket.emit(
            eventName,
            request.toJson(),
            SendEventAck(model, eventName, clearEvent, isAckledge, request, callback)
        )
    }

}
