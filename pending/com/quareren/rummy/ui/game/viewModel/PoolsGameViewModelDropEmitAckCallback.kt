/*
 * Handles the server's acknowledgement of an emitted event. It first clears the shared in-progress
 * bookkeeping. Then, while a screen is running or isStore is set, it logs the response, parses the
 * first item with Gson and hands the result or an error lambda to runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.array
import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import kotlin.jvm.internal.Ref
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import gsontypes.isList
import gsontypes.unwrap

class PoolsGameViewModelDropEmitAckCallback(val viewModel: SocketIOViewModel, val eventName: String, val clearEvent: Runnable, val isAckledge: Ref.BooleanRef, val request: JsonObject,
  val callback: ((Any?) -> Unit)?) : io.socket.client.Ack {
  override fun call(vararg items: Any?) {
    // These three steps come before the activity check, so they run even when no screen remains.
    // The event leaves eventsInProgress, the pending clearEvent post on socketHandler is cancelled
    // and the shared isAckledge flag is set.
    viewModel.eventsInProgress.remove(eventName)
    viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
    isAckledge.element = true
    // Skipped for getGameDiscards and for requests without a tableId; gameId goes out as an empty
    // string when the request has none.
    if (viewModel.hasTableId(request) && eventName != "getGameDiscards") serverLogger("acknowledged event name: $eventName", ((request["data"])["tableId"]).string, if (viewModel.hasGameId(request)) ((request["data"])["gameId"]).string else "")

    try {
      if (!viewModel.isStore && currentActivity?.isRunning() != true && viewModel.activity?.isRunning() != true) return
      // A non-empty ack whose first item is null matches neither branch, so it is neither logged
      // nor delivered.
      if (items.isEmpty()) {
        // empty argument acknowledgement
        runOnMain(PoolsGameViewModelDropEmitCallbackLambda1(callback))
        // the auth token is kept out of the log
        "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(request.deepCopy().apply { remove("token") }.toJson())
      } else if (items[0] != null) {
        "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(try {
          items[0].toString()
        } catch (e: Exception) {
          e.printTrace()
          "null"
        })
        try {
          // A parse failure here is caught by the inner catch and posts ParseErrorLambda. The outer
          // handler is not reached.
          val type = PoolsGameViewModelDropEmitResponseTypeToken().type
          // A parameterized List type is reduced to its raw type, and any other type goes through
          // unwrap() before Gson parses the response text.
          val rawType: Type = if (type is ParameterizedType && type.isList()) type.rawType else type.unwrap()
          val data: Any = gson.fromJson<Any>(items[0].toString(), rawType)
          // Without a callback the response is still parsed, so a parse failure still posts
          // ParseErrorLambda.
          if (callback != null) {
            // when message is an object
            runOnMain(PoolsGameViewModelDropEmitInvokeLambda3(callback, data, eventName, request, viewModel))
          }
        } catch (e: Exception) {
          e.printTrace()
          runOnMain(PoolsGameViewModelDropEmitParseErrorLambda(eventName, e, request, items, viewModel))
        }
      }
    } catch (e: Exception) {
      // Failures in logging or posting end up here, and OuterErrorLambda is posted instead.
      e.printStackTrace()
      serverLogger("sending event " + frameCrash(e))
      runOnMain(PoolsGameViewModelDropEmitOuterErrorLambda(eventName, e, request, items, viewModel))
    }
  }
}
