/*
 * Runnable that builds the outgoing socket request for an event and sends it. The stored auth
 * token, the data as a JSON tree and the language string form the envelope, and a token-free copy
 * goes to the local log. The ack is a SocketAckCallback that receives clearEvent, isAckledge, the
 * request and callback; run itself uses none of them apart from the request.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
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
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf
import kotlin.jvm.internal.Ref

class KOGameViewModelEmit(
    val data: Any?,
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val callback: ((Any?) -> Unit)?
) : Runnable {
    override fun run() {
        // Parsed on every run, so a token stored after construction is still picked up. No stored
        // loginInfo leaves the token null.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
            ?.let { gson.fromJson<JsonElement>(it) }
        val request = jsonObjectOf(
            "token" to loginInfo?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )

        // The auth token is left out of the log output
        logUnlimited(
            "${viewModel.socketIO.socket.id()}, SocketIo, $eventName",
            request.deepCopy().apply { remove("token") }.toJson()
        )

        // The hasTableId check guards the tableId lookup. gameId falls back to an empty string,
        // and getGameDiscards is left out of server logging.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )

        viewModel.socketIO.socket.emit(
            eventName,
            request.toJson(),
            SocketAckCallback(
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
