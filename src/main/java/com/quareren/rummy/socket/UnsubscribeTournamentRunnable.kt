/*
 * Sends one socket event that carries the stored login token and the caller's payload, then
 * handles the server's acknowledgement. The ack handler first clears the model's in-progress entry
 * for the event, cancels clearEvent on the socket handler and sets the shared ack flag. It then
 * decides whether to deliver the reply. Replies are parsed into AnyModel and passed to the
 * callback on the main thread, with null for an empty or unparseable reply.
 */
package com.quareren.rummy.socket

import io.socket.client.Ack as AckCallback
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf
import kotlin.jvm.internal.Ref

/**
 * isAckledge is shared with whoever built this runnable and is set to true once any
 * acknowledgement arrives. If callback is null, replies are only logged.
 */
class UnsubscribeTournamentRunnable(
    private val payload: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((AnyModel?) -> Unit)?
) :
    java.lang.Runnable {
    override fun run() {
        // With no stored login info, or no token in it, the request is still sent, with a null
        // token.
        val loginData = MyApplication.sharedPreferences.getString(
            "loginInfo",
            null
        )?.let { gson.fromJson<JsonElement>(it) }
        val token = loginData?.get("token")?.string
        val request = jsonObjectOf(
            "token" to token,
            "data" to payload.toJsonTree(),
            "accept_language" to "ENGLISH".retrieveString()
        )
        "${model.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(request.withoutToken().toJson())
        // Server logging is skipped for getGameDiscards and for payloads without a table id. For
        // data {tableId: "t1", gameId: "g1"} it logs under "t1" and "g1"; without gameId it logs
        // under "t1" and an empty string.
        if (model.hasTableId(request) && eventName != "getGameDiscards") "sending event name: $eventName value: ${request["data"]}".serverLogger(
            request["data"]["tableId"].string,
            if (model.hasGameId(request)) request["data"]["gameId"].string else ""
        )
        model.socketIO.socket.emit(eventName, request.toJson(), object : AckCallback {
            override fun call(vararg os: Any?) {
                // These steps run for every acknowledgement, before the activity check below, so
                // an acknowledged event is not left marked in progress even when its reply is then
                // dropped.
                model.eventsInProgress.remove(eventName)
                model.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element = true
                if (model.hasTableId(request) && eventName != "getGameDiscards") {
                    "acknowledged event name: $eventName".serverLogger(
                        request["data"]["tableId"].string,
                        if (model.hasGameId(request)) request["data"]["gameId"].string else ""
                    )
                }
                try {
                    // Unless isStore is true or either activity is running, the reply is dropped
                    // and the callback never runs.
                    if (!model.isStore && currentActivity?.isRunning() != true && model.activity?.isRunning() != true)
                        return
                    // An empty ack gives the callback null. A first value of null gives no
                    // callback at all.
                    if (os.isEmpty()) {
                        runOnMain {
                            callback?.invoke(null)
                        }
                        "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(request.withoutToken().toJson())
                    } else if (os[0] != null) {
                        "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(try {
                            os[0].toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        })
                        try {
                            // If the reply fails to parse as AnyModel, the callback is invoked
                            // with null.
                            val data = gson.fromJson<AnyModel>(os[0].toString())
                            // Exceptions thrown by the callback are caught and printed here, so
                            // they are not treated as a parse failure.
                            if (callback != null) runOnMain {
                                try {
                                    callback.invoke(data)
                                } catch (e: Exception) {
                                    e.printTrace()
                                    runOnMain { }
                                }
                            }
                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain {
                                callback?.invoke(null)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any other failure while handling the reply is printed and then sent to the
                    // server logger together with the result of frameCrash.
                    e.printTrace()
                    "sending event ${e.frameCrash()}".serverLogger()
                    runOnMain { }
                }
            }
        })
    }

    // Copy of the request without the auth token, for logging
    private fun JsonObject.withoutToken(): JsonObject = deepCopy().apply { remove("token") }
}
