/*
 * Builds and sends one socket event. It reads the stored login info to get a token, wraps the
 * caller's data with that token and a language string, logs it, and emits it with a GetMyCardsAck
 * that receives the reply. clearEvent and isAckledge are not used here beyond being handed to the
 * ack, which updates them.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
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
import types.TypeUtils
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref

class GetMyCardsEmit(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?,
) : Runnable {
    override fun run() {
        // With no stored loginInfo the token is null, and the request is still built and sent.
        val loginInfoJson = MyApplication.sharedPreferences.getString("loginInfo", null)
        val loginInfo = if (loginInfoJson != null) {
            val type = GetMyCardsTypeToken().type
            // Wildcard-only parameterized types are read as their raw type.
            val rawType =
                if (type is ParameterizedType && TypeUtils.isWildcard(type)) type.rawType
                else TypeUtils.removeTypeWildcards(type)
            gson.fromJson<JsonElement>(loginInfoJson, rawType)
        } else {
            null
        }
        val token = loginInfo?.let {
            it["token"].string
        }

        val dataObject = data.toJsonTree()
        val request = JsonArrayFactory.jsonObject(
            "token" to token,
            "data" to dataObject,
            "accept_language" to retrieveString("ENGLISH")
        )

        // The log copy drops token, and the socket id is read from the live socket at send time.
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, $eventName", request.deepCopy().apply { remove("token") }.toJson())

        // Same tableId and getGameDiscards rule as the ack, so send and acknowledge lines pair up
        // in the server log.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )

        }
        // The ack gets the same request object that is serialised here, so its logs and crash
        // handler see exactly what was sent.
        viewModel.socketIO.socket.emit(
            eventName,
            request.toJson(),
            GetMyCardsAck(
                viewModel,
                eventName,
                clearEvent,
                isAckledge,
                request,
                callback
            )
        )
    }

}
