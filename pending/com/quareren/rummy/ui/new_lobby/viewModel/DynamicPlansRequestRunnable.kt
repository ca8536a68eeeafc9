/*
 * Builds one socket request and emits it under eventName, with a DynamicPlansEmitCallback to
 * handle the acknowledgement. The request holds the token from the stored "loginInfo" JSON, the
 * caller's data as a JSON tree and a language string. Events whose data carry a table id are also
 * sent to the server logger, except "getGameDiscards".
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf
import kotlin.jvm.internal.Ref

class DynamicPlansRequestRunnable(
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckled: Ref.BooleanRef,
    private val callback: (Any?) -> Unit,
) :
    Runnable {
    override fun run() {
        // If there is no "loginInfo" entry, loginJsonObject is null, so token is null and sent as
        // such.
        val loginJsonObject = MyApplication.sharedPreferences.getString("loginInfo", null)?.let {
            val type = object : TypeToken<JsonElement>() {}.type
            gson.fromJson<JsonElement>(it, type)
        }
        val token = loginJsonObject?.get("token")?.string
        val request = jsonObjectOf(
            "token" to token,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        log(request.toJson(), model.socketIO.socket.id() + ", SocketIo, " + eventName)
        // hasTableId is checked first because the logger call reads data.tableId with asString.
        // gameId is read only when hasGameId passes; otherwise an empty string is sent.
        if (model.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger("sending event name: $eventName value: ${request.toString()}data",
                request.get("data").get("tableId").asString,
                if (model.hasGameId(request)) request.get("data").get("gameId").asString else "")
        // clearEvent, isAckled and callback go unchanged to DynamicPlansEmitCallback, so
        // acknowledgement handling and clearing the pending event happen there.
        model.socketIO.socket.emit(eventName, request.toJson(),
            DynamicPlansEmitCallback(model,
                eventName,
                clearEvent,
                isAckled,
                request,
                callback))
    }

}
