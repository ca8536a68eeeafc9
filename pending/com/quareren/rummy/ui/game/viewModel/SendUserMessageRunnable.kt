/*
 * Builds and emits one Socket.IO event. It reads the stored login JSON for the token and wraps the
 * payload with that token and with retrieveString("ENGLISH") as accept_language. It then logs the
 * request and emits it with a SendUserMessageAckCallback that receives the same request,
 * clearEvent, isAckledge flag, ack type and callback.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf
import kotlin.jvm.internal.Ref
import typeutils.TypeUtils

class SendUserMessageRunnable<T>(
    private val data: T?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    /** The ack's full type, which SendUserMessageAckCallback parses the answer into. */
    private val type: Type,
    private val callback: ((T) -> Unit)?
) : Runnable {

    override fun run() {

        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
        val loginData: JsonElement? = if (loginInfo != null) {
            // This local type shadows the constructor's type only inside this block, so the emit
            // below still passes the ack type.
            val type = object : TypeToken<JsonElement>() {}.type
            // TypeToken<JsonElement>().type is a plain Class, not a ParameterizedType, so
            // resolveType is always the branch taken here.
            val rawType: Type = if (type is ParameterizedType && TypeUtils.shouldUseRawType(type)) {
                type.rawType
            } else {
                TypeUtils.resolveType(type)
            }
            gson.fromJson<JsonElement>(loginInfo, rawType)
        } else {
            null
        }

        val request = jsonObjectOf(
            "token" to loginData?.run {
                this["token"].string
            },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )

        "${viewModel.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(request.toJson())

        // Same condition as the ack's server log, so sending and acknowledgement lines appear for
        // the same events.
        if(viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            "sending event name: $eventName value: ${request["data"]}".serverLogger(
                request["data"]["tableId"].string,
                if(viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }

        viewModel.socketIO.socket.pemit(
            eventName, request.toJson(),
            SendUserMessageAckCallback(
                viewModel,
                eventName,
                clearEvent,
                isAckledge,
                request,
                type,
                callback
            )
        )

    }

}
