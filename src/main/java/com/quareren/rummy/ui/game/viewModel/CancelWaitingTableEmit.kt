/*
 * Builds and sends one socket event as a Runnable. The JSON request carries the login token, the
 * data converted to a JSON tree and an accept_language value. It is logged without the token, then
 * emitted with a CancelWaitingTableAck. That ack receives the same request, clearEvent and
 * isAckledge, so sender and acknowledgement share bookkeeping.
 */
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
import kotlin.jvm.internal.Ref

internal class CancelWaitingTableEmit(
    private val data: Any?,
    private val socketModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?,
) : Runnable {

    override fun run() {
        val request = jsonObject(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
                gson.fromJson<JsonElement>(it, CancelWaitingTableElementToken().type)
            }?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        // Logs a deep copy with the token removed, leaving the emitted request intact.
        logUnlimited(
            "${socketModel.socketIO.socket.id()}, SocketIo, $eventName",
            request.deepCopy().apply { remove("token") }.toJson()
        )
        // Server-side logging applies only to requests with a tableId and skips getGameDiscards.
        // The gameId is added when present, otherwise an empty string.
        if (socketModel.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (socketModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        socketModel.socketIO.socket.emit(
            eventName,
            request.toJson(),
            CancelWaitingTableAck(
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
