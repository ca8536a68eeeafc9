package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import kotlin.jvm.internal.Ref

/**
 * Sends one socket event carrying the stored login token, the payload and a language string; the
 * reply goes to RestoreGameStateEmitAckCallback.
 */
class RestoreGameStateEmitRunnable (
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: (Any?) -> Unit
) : Runnable {
    override fun run() {
        // If the loginInfo preference is missing, the token is null rather than an error.
        val request = jsonObject(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }
                ?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )

        jsonObject(
            "data" to request["data"],
            "accept_language" to request["accept_language"]
        ).toJson() log "${model.socketIO.socket.id()}, SocketIo, $eventName"
        // Events with a tableId are also server-logged, except "getGameDiscards"; a missing gameId
        // is sent as "".
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"],
                if (model.hasGameId(request)) request["data"]["gameId"] else ""
            )
        }

        model.socketIO.socket.emit(
            eventName,
            request.toJson(),
            RestoreGameStateEmitAckCallback(
                model,
                eventName,
                clearEvent,
                isAckledge,
                request,
                callback
            )
        )
    }
}
