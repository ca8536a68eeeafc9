package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.jsonObject

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import kotlin.jvm.internal.Ref

/**
 * Builds the request for one event and sends it with a LeaveTableAckCallback that receives the
 * answer.
 */
class LeaveTableEmitRunnable(
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((BaseModel?) -> Unit)?
) : Runnable {
    override fun run() {
        // With no stored loginInfo, or no token in it, myToken is null.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
        val myToken =
            loginInfo?.let {
                gson.fromJson<JsonElement>(it)
            }?.get("token")?.string

        val request = jsonObject(
            "token" to myToken,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        // The auth token is left out of the logged copy of the request
        logUnlimited(
            model.socketIO.socket.id() + ", SocketIo, " + eventName,
            request.deepCopy().apply { remove("token") }.toJson()
        )
        // Uses the same filter as LeaveTableAckCallback, so send and acknowledge log lines cover
        // the same events.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: " + eventName + " value: " + request["data"],
                request["data"]["tableId"].string,
                if (model.hasGameId(request))
                    request["data"]["gameId"].string
                else
                    ""
            )
        }
        // The same request object goes to LeaveTableAckCallback, which reads tableId and gameId
        // from it for its own logging.
        model.socketIO.socket.emit(
            eventName,
            request.toJson(),
            LeaveTableAckCallback(
                model, eventName, clearEvent, isAckledge, request, callback
            )
        )
    }
}
