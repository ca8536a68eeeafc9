package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.*
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.model.ReconnectGame
import kotlin.jvm.internal.Ref

/**
 * Builds and emits one socket event; its ack goes to RestoreGameStateAckCallback with the same
 * clearEvent and isAckledge.
 */
class RestoreGameStateEmitRunnable(
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((ReconnectGame?) -> Unit)?
) : Runnable {
    override fun run() {
        // Without stored login info the token is null, and the request is still sent.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
            ?.let { gson.fromJson<JsonElement>(it, RestoreGameStateJsonElementToken().type) }
        val token: String? = loginInfo?.let { it["token"].string }
        val request = jsonObject(
            "token" to token,
            "data" to data.toJsonTree(),
            "accept_language" to "ENGLISH".retrieveString()
        )

            // Only a copy is logged without the token; the emitted request keeps it.
            logUnlimited(
                model.socketIO.socket.id() + ", SocketIo, " + eventName,
                request.deepCopy().apply { remove("token") }.toJson()
            )
        // Only requests with a table id reach the server log, and "getGameDiscards" never does.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (model.hasGameId(request)) request["data"]["gameId"].string
                else ""
            )
        }
        model.socketIO.socket.emit(eventName, request.toJson(),
            RestoreGameStateAckCallback(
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
