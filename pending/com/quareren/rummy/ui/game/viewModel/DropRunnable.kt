/*
 * Builds the request envelope for one socket event and emits it with a DropAckListener attached to
 * receive the acknowledgement. When run, it reads the login token from saved preferences, wraps
 * the payload as JSON and adds the language. It logs the request without its token, then hands
 * clearEvent, isAckled and the callback to the listener so the acknowledgement can settle them.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import kotlin.jvm.internal.Ref

class DropRunnable(
        private val data: Any?,
        private val socketViewModel: SocketIOViewModel,
        private val eventName: String,
        private val clearEvent: Runnable,
        private val isAckled: Ref.BooleanRef,
        private val callback: ((Any?) -> Unit)?) : Runnable {

    override fun run() {

        // The token chain yields null when no loginInfo preference is saved, and data is converted
        // to a JSON tree before sending.
        val request = jsonObject(
                "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let { getGson().fromJson<JsonElement>(it) }?.get("token")?.string,
                "data" to data.toJsonTree(),
                "accept_language" to retrieveString("ENGLISH")
        )

        // the login token is left out of the log
        val loggedRequest = JsonObject().apply {
            request.entrySet().filter { it.key != "token" }.forEach { add(it.key, it.value) }
        }

        logUnlimited(socketViewModel.socketIO.socket.id() + ", SocketIo, " + eventName, loggedRequest.toJson())

        // Uses the same filter as DropAckListener, so a sent event and its acknowledgement are
        // server-logged alike, with getGameDiscards left out.
        if (socketViewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("sending event name: $eventName value: ${request["data"]}",
                    request["data"]["tableId"].string,
                    if (socketViewModel.hasGameId(request)) request["data"]["gameId"].string else "")
        }

        //sends the request and waits for acknowledgement
        socketViewModel.socketIO.socket.emit(eventName,
                request.toJson(),
                DropAckListener(socketViewModel, eventName, clearEvent, isAckled, request, callback))
    }
}
