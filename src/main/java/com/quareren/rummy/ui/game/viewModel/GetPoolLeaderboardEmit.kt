/*
 * Sends the pool leaderboard request. It gets the token from stored login info parsed as a
 * JsonElement, wraps it with the caller's data and a language string, logs a token-free copy, and
 * emits it with a GetPoolLeaderboardAck. clearEvent and isAckledge are only handed on to that ack,
 * which cancels the one and sets the other.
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

class GetPoolLeaderboardEmit(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?,
) : Runnable {
    override fun run() {
        // With no stored loginInfo the token is null, and the request is still sent.
        val loginInfoJson = MyApplication.sharedPreferences.getString("loginInfo", null)
        val loginInfo =
            if (loginInfoJson != null) {
                // The token's type is JsonElement, a plain class rather than a ParameterizedType,
                // so the else branch is taken.
                val type = GetPoolLeaderboardTypeToken().type
                // Wildcard-only parameterized types are read as their raw type.
                val rawType =
                    if (type is ParameterizedType && TypeUtils.isWildcard(type)) type.rawType
                    else TypeUtils.removeTypeWildcards(type)
                gson.fromJson<JsonElement>(loginInfoJson, rawType)
            } else {
                null
            }
        val token =
            loginInfo?.let {
                it["token"].string
            }

        val dataObject = data.toJsonTree()
        // accept_language is the string that retrieveString returns for the key "ENGLISH".
        val request =
            JsonArrayFactory.jsonObject(
                "token" to token,
                "data" to dataObject,
                "accept_language" to retrieveString("ENGLISH"),
            )

        // deepCopy keeps the token in the request that is sent, while the log omits it.
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, $eventName", request.deepCopy().apply { remove("token") }.toJson())

        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else "",
            )
        }
        // The ack receives this same request, so its logs and error handlers see what was sent.
        viewModel.socketIO.socket.emit(
            eventName,
            request.toJson(),
            GetPoolLeaderboardAck(
                viewModel,
                eventName,
                clearEvent,
                isAckledge,
                request,
                callback,
            ),
        )
    }
}
