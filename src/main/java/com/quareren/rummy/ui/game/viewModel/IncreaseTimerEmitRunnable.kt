/*
 * Builds and emits one socket request whose ack is handled by IncreaseTimerAckCallback. The
 * request takes the token field from the stored loginInfo JSON, the given data as a JSON tree, and
 * accept_language. run logs the request, sends a server log line for table events, and emits it.
 * The same model, clearEvent, isAckledge reference, request and callback go to the ack callback,
 * which updates that shared state when the server answers.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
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

class IncreaseTimerEmitRunnable(private val data: Any, private val model: SocketIOViewModel, private val eventName: String, private val clearEvent: Runnable,
                                private val isAckledge : Ref.BooleanRef, private val callback: ((Any?)->Unit)?) : Runnable {

    override fun run() {
        val request = jsonObjectOf(
            "token" to MyApplication.sharedPreferences.getString(
                "loginInfo", null
            )?.let {
                // IncreaseTimerJsonElementToken gives the JsonElement class, which is not
                // parameterized, so the removeTypeWildcards branch runs.
                val type = IncreaseTimerJsonElementToken().type
                // Wildcard parameterized types are resolved to their raw type
                val rawType = if (type is ParameterizedType && TypeUtils.isWildcard(type)) type.rawType else TypeUtils.removeTypeWildcards(type)
                getGson().fromJson<JsonElement>(it, rawType)
            }?.let {
                // A missing or JSON-null token field yields null. asJsonObject throws if loginInfo
                // is not a JSON object, and nothing in run catches that.
                it.asJsonObject?.get("token")?.takeUnless { it.isJsonNull }?.string
            },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH"))
        // Logs the request, without the token, before emitting.
        logUnlimited("${model.socketIO.socket.id()}, SocketIo, ${eventName}", jsonObjectOf("data" to request["data"], "accept_language" to request["accept_language"]).toJson())
        // Table events other than getGameDiscards also go to serverLogger with tableId and gameId,
        // and gameId falls back to an empty string.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: ${eventName} value: ${request["data"]}",
                request["data"]["tableId"],
                if (model.hasGameId(request)) request["data"]["gameId"] else ""
            )
        }

        // The ack callback shares clearEvent and isAckledge with the caller, so its arrival
        // cancels the pending clear and marks the event acknowledged.
        model.socketIO.socket.emit(eventName, request.toJson(), IncreaseTimerAckCallback(model, eventName, clearEvent, isAckledge, request, callback))
    }
}
