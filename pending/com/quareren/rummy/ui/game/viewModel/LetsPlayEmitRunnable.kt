/*
 * Builds and emits one socket event. Run reads the saved login info from shared preferences and
 * takes its token. It wraps the caller's data, that token and a language value into one request
 * object. It logs the send, then emits the request as JSON text with a LetsPlayAckCallback that
 * shares the same clearEvent, isAckledge, request and callback, so the reply side can match and
 * report this send.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.array
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref
import jsonfactory.JsonArrayFactory
import jsonpath.JsonPaths
import types.TypeUtils

internal class LetsPlayEmitRunnable(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) : Runnable {

    override fun run() {
        val loginString = MyApplication.sharedPreferences.getString("loginInfo", null)
        // With no saved login info the token is null, and the request still goes out.
        val loginInfo: JsonElement? = if (loginString != null) {
            // Resolve the type the stored login info is read as
            val type = LetsPlayTokenType().type
            val rawType = if (type is ParameterizedType && TypeUtils.isWildcard(type)) type.rawType else TypeUtils.stripWildcards(type)
            gson.fromJson<JsonElement>(loginString, rawType)
        } else {
            null
        }
        val token = loginInfo?.let { ((it)["token"]).string }

        val dataJson = data.toJsonTree()
        val lang = retrieveString("ENGLISH")

        val request = JsonArrayFactory.jsonObjectOf(
                "token" to token,
                "data" to dataJson,
                "accept_language" to lang
        )

        // The logged copy holds only data and accept_language, so the token stays out of this log.
        logUnlimited(
                viewModel.socketIO.socket.id() + ", SocketIo, " + eventName,
                JsonArrayFactory.jsonObjectOf("data" to dataJson, "accept_language" to lang).toJson()
        )

        // Same filter as the acknowledgement side: events whose request has a table id are logged
        // to the server, except getGameDiscards.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                JsonPaths.concatLog(StringBuilder("sending event name: "), eventName, " value: ", request, "data"),
                JsonPaths.find(request, "data", "request[\"data\"]", "tableId"),
                if (viewModel.hasGameId(request)) JsonPaths.find(request, "data", "request[\"data\"]", "gameId") else ""
            )
        }

        val emitCallback = LetsPlayAckCallback(viewModel, eventName, clearEvent, isAckledge, request, callback)
        viewModel.socketIO.socket.emit(eventName, request.toJson(), emitCallback)
    }
}
