/*
 * Builds and emits one socket event. The request carries three fields: the token read from the
 * stored loginInfo JSON, the data converted to a JSON tree, and a language string. The request is
 * logged, and events that have a tableId are reported to the server logger, except
 * getGameDiscards. The event is then emitted with an autoDropAckListener that receives the same
 * clearEvent, isAckledge flag, request and callback, so the acknowledgement can be matched to this
 * send.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.retrieveString
import json.JsonArrayFactory
import kotlin.jvm.internal.Ref

class autoDropRunnable(val data: Any, val viewModel: SocketIOViewModel, val eventName: String, val clearEvent: Runnable, val isAckledge: Ref.BooleanRef, val callback: ((Any?) -> Unit)?) : Runnable {

    override fun run() {

        // Without stored loginInfo the token is null.
        val request = JsonArrayFactory.jsonObjectOf("token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.run { gson.fromJson<JsonElement>(this, autoDropJsonElementType.type)!! }?.get("token")?.asString, "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
            )
        logUnlimited(viewModel.socketIO.socket.id() + ", SocketIo, " + eventName, request.toJson())
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("sending event name: $eventName value: ${request["data"]}", request["data"]["tableId"].asString, if (viewModel.hasGameId(request)) request["data"]["gameId"].asString else "")
        }
        viewModel.socketIO.socket.emit(eventName, request.toJson(),autoDropAckListener(viewModel,eventName,clearEvent,isAckledge,request, callback))
    }
}
