/*
 * Builds and sends one pool leaderboard request over the socket. It reads the stored loginInfo
 * JSON for a token and wraps the caller's data with that token and an accept_language value. It
 * logs the request with the token removed and emits it. The PoolLeaderboardAckCallback it attaches
 * shares the same clearEvent and acknowledgement flag, so the ack can cancel the timeout and mark
 * the request as answered.
 */
package com.quareren.rummy.ui.game.viewModel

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
import com.github.salomonbrys.kotson.jsonObject
import kotlin.jvm.internal.Ref

class PoolLeaderboardEmitRunnable(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((data: Any?) -> Unit)?
) : Runnable {
    override fun run() {
        // With no stored loginInfo the token is null, and the request is still sent.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
            val info: JsonElement = gson.fromJson(it, PoolLeaderboardTokenType().type)
            info
        }
        // For example, data with tableId 5 becomes {"token": ..., "data": {"tableId": 5},
        // "accept_language": ...}.
        val request = jsonObject(
            "token" to loginInfo?.let { it["token"].string },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )

        // The auth token is left out of the log.
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, $eventName", request.deepCopy().apply { remove("token") }.toJson())
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].asString,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].asString else ""
            )
        }
        // The full request, including the token, is sent, and the same request object goes to the
        // ack for its logging.
        viewModel.socketIO.socket.emit(eventName,
            request.toJson(),
            PoolLeaderboardAckCallback(viewModel, eventName, clearEvent, isAckledge, request, callback)
        )
    }
}
