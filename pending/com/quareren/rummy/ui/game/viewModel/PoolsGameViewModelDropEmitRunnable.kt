/*
 * Builds and emits one socket request. It reads the saved login info for the auth token and wraps
 * data with the token and a language field. It logs the request, then emits it with a
 * PoolsGameViewModelDropEmitAckCallback that gets the same clearEvent, isAckledge flag and
 * callback.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.array
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.retrieveString
import kotlin.jvm.internal.Ref
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive
import gsontypes.isList
import gsontypes.unwrap

class PoolsGameViewModelDropEmitRunnable(val data: Any?, val viewModel: SocketIOViewModel, val eventName: String, val clearEvent: Runnable, val isAckledge: Ref.BooleanRef, val callback: ((Any?) -> Unit)?) :
  java.lang.Runnable {
  override fun run() {
    val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
    var token: String? = null
    // With no saved loginInfo the token stays null, and the request is still built and sent.
    if (loginInfo != null) {
      val type = PoolsGameViewModelDropEmitLoginInfoTypeToken().type
      val rawType: Type = if (type is ParameterizedType && type.isList()) type.rawType else type.unwrap()
      val element: JsonElement = gson.fromJson(loginInfo, rawType)
      token = ((element)["token"]).string
    }
    val request = jsonObject("token" to token, "data" to data.toJsonTree(), "accept_language" to "ENGLISH".retrieveString())
    // the auth token is kept out of the log
    "${viewModel.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(request.deepCopy().apply { remove("token") }.toJson())
    // Uses the same tableId and getGameDiscards test as the ack callback on the same request, so
    // each logged send has a matching logged acknowledgement.
    if (viewModel.hasTableId(request) && eventName != "getGameDiscards") serverLogger("sending event name: $eventName value: ${request["data"]}", ((request["data"])["tableId"]).string, if (viewModel.hasGameId(request)) ((request["data"])["gameId"]).string else "")
    // The request travels as a JSON string, and the same request object goes to the ack callback
    // for its logs and error lambdas.
    viewModel.socketIO.socket.emit(eventName, request.toJson(), PoolsGameViewModelDropEmitAckCallback(viewModel, eventName, clearEvent, isAckledge, request, callback))
  }
}
