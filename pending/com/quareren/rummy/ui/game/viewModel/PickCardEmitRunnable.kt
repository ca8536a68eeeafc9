package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive
import gsontypes.isList
import gsontypes.unwrap

/**
 * Builds the request with the stored login token and emits it, with an acknowledgement callback
 * that shares this request.
 */
class PickCardEmitRunnable(private val data: Any?, private val viewModel: SocketIOViewModel, private val eventName: String, private val clearEvent: Runnable, private val isAcknowledged: Ref.BooleanRef, private val callback: ((Any?) -> Unit)?) : Runnable {
    override fun run() {
        // Without stored login info, the token is null.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
        val loginElement: JsonElement? = if (loginInfo != null) {
            // Wildcard parameterized types are read by their raw type
            val type = object : TypeToken<JsonElement>() {}.type
            val rawType = if (type is ParameterizedType && type.isList()) type.rawType else type.unwrap()
            gson.fromJson<JsonElement>(loginInfo, rawType)
        } else {
            null
        }
        // The request always carries token, data and accept_language, even when the token is null.
        val request = jsonObject("token" to loginElement?.get("token")?.string, "data" to data.toJsonTree(),
            "accept_language" to "ENGLISH".retrieveString())

        "${jsonObject("data" to request["data"], "accept_language" to request["accept_language"]).toJson()}".log("${viewModel.socketIO.socket.id()}, SocketIo, $eventName")
        // As with acknowledgements, getGameDiscards is left out of the server log.
        if (viewModel.hasTableId(request)) {
            if (eventName != "getGameDiscards") {
                serverLogger("sending event name: $eventName value: ${request["data"]}", request["data"]["tableId"], if (viewModel.hasGameId(request)) request["data"]["gameId"] else "")
            }
        }
        // The callback gets the same request object, so its logs match what was sent.
        viewModel.socketIO.socket.emit(eventName, request.toJson(), PickCardAckCallback(viewModel, eventName, clearEvent, isAcknowledged, request, callback))
    }
}
