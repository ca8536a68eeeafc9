/*
 * Builds one Socket.IO request and emits it with a GameDiscardsEmitAck as its acknowledgement. The
 * caller's data is wrapped with the saved login token and a language string. The request is logged
 * without the token, may be server-logged with its table and game ids, and is then emitted. The
 * ack shares the same clearEvent, isAckledge flag and callback.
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
import jsonbuilder.JsonArrayFactory
import jsonutil.JsonPaths
import kotlin.jvm.internal.Ref
import typeutil.TypeUtils

class GameDiscardsEmitRunnable(
    private val data: Any,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((Any) -> Unit)?
) : Runnable {
    override fun run() {
        // With no saved loginInfo the token is null. Otherwise the stored JSON is parsed and its
        // token field read as a string.
        val request = JsonArrayFactory.objectOf(  // request have tocken
            "token" to (MyApplication.sharedPreferences.getString(
                "loginInfo",
                null
            )?.let {
                val type = GameDiscardsLoginTypeToken().type
                // The wildcard handling matches the ack: the raw class for a flagged parameterized
                // type, else the stripped type.
                val rawType = if (type is ParameterizedType && TypeUtils.isWildcard(type)) type.rawType else TypeUtils.stripWildcards(type)
                val parsed: Any = gson.fromJson(it, rawType)
                parsed
            } as JsonElement?)?.let { ((it)["token"]).string },
            "data" to toJsonTree(data),
            "accept_language" to retrieveString("ENGLISH")
        )
        // the login token is left out of the log
        logUnlimited(
            "${viewModel.socketIO.socket.id()}, SocketIo, $eventName",
            request.deepCopy().apply { remove("token") }.toJson()
        )
        // This uses the same filter as the acknowledgement: only requests with a tableId, and
        // never getGameDiscards, are server-logged.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                JsonPaths.nestedString(request, "data", "request[\"data\"]", "tableId"),
                if (viewModel.hasGameId(request)) JsonPaths.nestedString(request, "data", "request[\"data\"]", "gameId") else ""
            )
        }
        // The full request, token included, is sent, and the same object goes to the ack for its
        // own logging.
        viewModel.socketIO.socket.emit(
            eventName,
            request.toJson(),
            GameDiscardsEmitAck(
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
