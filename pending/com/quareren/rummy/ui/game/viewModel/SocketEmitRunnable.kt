package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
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
import com.github.salomonbrys.kotson.jsonArray as jsonArrayOf
import kotlin.jvm.internal.Ref
import typeutils.isWildcardType
import typeutils.stripWildcards

internal class SocketEmitRunnable(
    private val data: Any?,
    private val socketModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) : Runnable {

    override fun run() {
        // With no stored loginInfo the token is null. A malformed stored value makes fromJson
        // throw, so nothing is emitted.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
        val loginJson: JsonElement? = if (loginInfo != null) {
            val type = LoginInfoJsonType().type
            // Parameterized types with only wildcard arguments are read as their raw type
            val rawType = if (type is ParameterizedType && type.isWildcardType()) {
                type.rawType
            } else {
                type.stripWildcards()
            }
            val parsed: JsonElement = gson.fromJson(loginInfo, rawType)
            parsed
        } else {
            null
        }
        val request = jsonObject(
            "token" to loginJson?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        logUnlimited(
            "${socketModel.socketIO.socket.id()}, SocketIo, ${eventName}",
            request.deepCopy().apply { remove("token") }.toJson()
        )
        // Same rule as on ack: getGameDiscards and requests without a tableId are not
        // server-logged.
        if (socketModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (socketModel.hasGameId(request)) {
                    request["data"]["gameId"].string
                } else {
                    ""
                }
            )
        }
        // The ack handler gets this same request, so its logs and error paths match what was sent.
        socketModel.socketIO.socket.emit(
            eventName,
            request.toJson(),
            SocketAckCallback(
                socketModel,
                eventName,
                clearEvent,
                isAckledge,
                request,
                callback
            )
        )
    }
}
