/*
 * Sends one socket event carrying the stored login token, the given data and a language value, and
 * logs a copy with the token masked. When the request has a table id, the event also goes to the
 * server logger, except for getGameDiscards. RestoreGameStateAckCallback handles the
 * acknowledgement and receives the clear-event runnable, the acknowledgement flag, the request and
 * the callback.
 */
package com.quareren.rummy.ui.game.viewModel

import android.util.Log
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import kotlin.jvm.internal.Ref

class RestoreGameStateEmitRunnable(
    private val data: Any?,
    private val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: java.lang.Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: Function1<Any?, Unit>,
) : Runnable {
    override fun run() {
        // If no loginInfo is stored, the token entry gets a null value.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
            gson.fromJson<JsonElement>(it)
        }
        val request = jsonObject(
            "token" to loginInfo?.let { it["token"].string },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH"),
        )
        // The log tag is the socket id, then SocketIo, then the event name.
        val url = "${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName"
        // the session token is masked before the request is logged
        Log.d(url, request.deepCopy().apply { addProperty("token", "***") }.toJson())
        if (socketViewModel.hasTableId(request) && eventName != "getGameDiscards") {
            // The logger gets the table id, plus the game id when the request has one, or an empty
            // string otherwise.
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (socketViewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }
        socketViewModel.socketIO.socket.emit(
            eventName, request.toJson(), RestoreGameStateAckCallback(
                socketViewModel, eventName, clearEvent, isAckledge, request, callback
            )
        )
    }
}
