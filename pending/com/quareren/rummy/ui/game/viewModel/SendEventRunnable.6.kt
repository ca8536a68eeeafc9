package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.jsonObject

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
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

/**
 * Sends one event with the saved login token, the payload and the language, and attaches an
 * acknowledgement handler that shares this runnable's clearEvent and isAcknowledged.
 */
internal class SendEventRunnable(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAcknowledged: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) : Runnable {
    override fun run() {
        // Without saved login info the token is null, but the event is still sent.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }
        val request = jsonObject(
            Pair("token", loginInfo?.let { com.github.salomonbrys.kotson.a_2.j(it["token"]) }),
            Pair("data", data.toJsonTree()),
            Pair("accept_language", "ENGLISH".retrieveString())
        )
        "${viewModel.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(request.toJson())
        // Events with a table id are logged to the server with their table and game id, except
        // "getGameDiscards".
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("sending event name: $eventName value: ${request["data"]}", request["data"]["tableId"], if (viewModel.hasGameId(request)) request["data"]["gameId"] else "")
        }
        // The ack handler gets this same request so its log entry carries matching ids.
        viewModel.socketIO.socket.emit(eventName, request.toJson(), EventAckCallback(viewModel, eventName, clearEvent, isAcknowledged, request, callback))
    }
}
