/*
 * Builds the request for a socket event and emits it. It reads the stored login info from shared
 * preferences, parses it as JSON, and wraps the token, the data as a JSON tree and a language
 * string into one request object. The request is logged without its token and sometimes sent to
 * the server logger. It is then emitted with a PlayAgainWithSameUserAck, which gets the same
 * clearEvent, acknowledged flag, request and callback.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.array
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref
import json.JsonArrayFactory
import types.TypeUtils

class PlayAgainWithSameUserEmitRunnable(
    val data: Any,
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val acknowledged: Ref.BooleanRef,
    val callback: (Any?) -> Unit
) : Runnable {
    override fun run() {
        // If nothing is stored under "loginInfo", loginInfo stays null and the token entry is
        // built from null.
        val loginInfoJson = MyApplication.sharedPreferences.getString("loginInfo", null)
        val loginInfo: JsonElement? = if (loginInfoJson != null) {
            val type = object : TypeToken<JsonElement>() {}.type
            // JsonElement is a plain class, not a ParameterizedType, so the else branch resolves
            // the type used for parsing.
            val rawType = if (type is ParameterizedType && TypeUtils.isWildcard(type)) {
                type.rawType
            } else {
                TypeUtils.removeTypeWildcards(type)
            }
            val element: JsonElement = gson.fromJson(loginInfoJson, rawType)
            element
        } else {
            null
        }
        // Only "token" depends on loginInfo. The data and the language entry are always present.
        val request = JsonArrayFactory.jsonObjectOf(
            "token" to loginInfo?.let { (it["token"]).string },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        // The logged copy holds only data and accept_language, so the token never reaches this
        // log.
        logUnlimited(
            "${viewModel.socketIO.socket.id()}, SocketIo, $eventName",
            JsonArrayFactory.jsonObjectOf(
                "data" to request["data"],
                "accept_language" to request["accept_language"]
            ).toJson()
        )
        // The server log runs only when the request carries a table id, and never for
        // "getGameDiscards". gameId falls back to an empty string when it is missing.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].asString,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].asString else ""
            )
        }
        // The request is sent as a JSON string. The ack object handles the reply.
        viewModel.socketIO.socket.emit(
            eventName,
            request.toJson(),
            PlayAgainWithSameUserAck(
                viewModel,
                eventName,
                clearEvent,
                acknowledged,
                request,
                callback
            )
        )
    }
}
