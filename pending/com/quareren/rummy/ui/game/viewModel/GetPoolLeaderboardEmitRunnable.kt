/*
 * Builds and emits one socket request on the view model's socket. The request combines three
 * parts: the token read from the stored loginInfo JSON, the given data as a JSON tree, and the
 * accept_language string. The run logs the request without the token, sends a server log line for
 * table events, and then emits it. GetPoolLeaderboardAckCallback gets the same model, clearEvent,
 * isAckledge reference, request and callback, so acknowledgement state set there is visible to
 * whoever holds the flag.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.j
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf
import types.TypeUtils
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref

class GetPoolLeaderboardEmitRunnable(private val data: Any, private val model: SocketIOViewModel, private val eventName: String, private val clearEvent: Runnable,
                         private val isAckledge : Ref.BooleanRef, private val callback: ((Any?)->Unit)?) : Runnable {

    override fun run() {
        val request = jsonObjectOf(
            "token" to MyApplication.sharedPreferences.getString(
                "loginInfo", null
            )?.let {
                // TypeToken<JsonElement> yields the plain JsonElement class rather than a
                // ParameterizedType, so the removeTypeWildcards branch is the one taken.
                val type = object : TypeToken<JsonElement>() {}.type
                // Wildcard parameterized types are resolved to their raw type
                val rawType = if (type is ParameterizedType && TypeUtils.isWildcard(type)) type.rawType else TypeUtils.removeTypeWildcards(type)
                getGson().fromJson<JsonElement>(it, rawType)
            }?.let {
                // Reads the token field of the parsed loginInfo; when no loginInfo is stored, the
                // chain stops early and token is null.
                it["token"].j()
            },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH"))
        logUnlimited("${model.socketIO.socket.id()}, SocketIo, ${eventName}", jsonObjectOf("data" to request["data"], "accept_language" to request["accept_language"]).toJson())
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: ${eventName} value: ${request["data"]}",
                request["data"]["tableId"],
                if (model.hasGameId(request)) request["data"]["gameId"] else ""
            )
        }

        model.socketIO.socket.emit(eventName, request.toJson(), GetPoolLeaderboardAckCallback(model, eventName, clearEvent, isAckledge, request, callback))
    }
}
