/*
 * Builds the request envelope for a socket event and emits it. The envelope holds the stored login
 * token, the payload converted to a JSON tree and the language string. A token-free copy is
 * logged, and the same request object is handed to CutCardsAckCallback so the reply can be logged
 * and routed against it.
 */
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

class CutCardsEmitRunnable(
    val data: Any,
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val callback: ((Any?) -> Unit)?,
) : Runnable {
    override fun run() {
        // With no saved loginInfo the token stays null.
        val loginInfo: JsonElement? =
            MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
                gson.fromJson<JsonElement>(it)
            }

        val request = jsonObject(
            "token" to loginInfo?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        val loggedRequest = request.deepCopy().apply { remove("token") }
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, $eventName", loggedRequest.toJson())
        // Follows the same rule as the ack side: only requests with a tableId, other than
        // getGameDiscards, reach the server log.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }
        // The request is sent as a JSON string, with the ack callback attached as the last emit
        // argument.
        viewModel.socketIO.socket.emit(
            eventName,
            request.toJson(),
            CutCardsAckCallback(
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
