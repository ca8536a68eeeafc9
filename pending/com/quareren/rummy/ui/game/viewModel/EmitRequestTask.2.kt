package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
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
import kotlin.jvm.internal.Ref

/**
 * Builds the request envelope, logs it and emits eventName with an EmitAckCallback for the reply.
 */
internal class EmitRequestTask(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((JsonElement) -> Unit)?
) :
    Runnable {
    override fun run() {

        // The token comes from the stored loginInfo JSON. If nothing is stored or it lacks
        // "token", the token is null.
        val request = jsonObject(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)
                ?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to "ENGLISH".retrieveString()
        )
        // the login token stays out of the log
        logUnlimited(
            "${viewModel.socketIO.socket.id()}, SocketIo, $eventName",
            request.deepCopy().apply { remove("token") }.toJson()
        )
        // getGameDiscards is left out of server logging, as it is in EmitAckCallback.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string
                else ""
            )

        // The ack callback gets this same request, so its logs carry the same tableId and gameId.
        viewModel.socketIO.socket.emit(
            eventName, request.toJson(),
            EmitAckCallback(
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
