/*
 * Sends one Socket.IO event carrying the login token, the caller's data and a language value, and
 * hands the server's acknowledgement to a callback as a PickCardResponse. run builds the request,
 * logs it, emits it and registers an Ack. The Ack first clears the bookkeeping shared with
 * SocketIOViewModel: the eventsInProgress entry, the pending clearEvent on socketHandler, and the
 * isAckledge flag. Only then does it decide whether to parse the reply and deliver it on the main
 * thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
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
import io.socket.client.Ack
import kotlin.jvm.internal.Ref

/**
 * isAckledge is a shared mutable box, so whoever scheduled clearEvent can see whether the ack
 * arrived. eventName doubles as the key removed from model.eventsInProgress.
 */
class PickCardEmitTask(
    private val data: Any?,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((PickCardResponse?) -> Unit)?
)  :Runnable{
    override fun run() {
        // The token comes from the JSON stored under "loginInfo" in shared preferences. If that
        // entry or its token field is missing, the safe-call chain yields null for the token
        // instead of throwing.
        val request = jsonObject(
            "token" to  MyApplication.sharedPreferences.getString("loginInfo", null)
                ?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to "ENGLISH".retrieveString()
        )

        "${model.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(request["data"].toString())

        // Server-side logging happens only when the request data has a tableId, and
        // getGameDiscards is always excluded. gameId is passed only when hasGameId finds one.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            "sending event name: $eventName value: ${request["data"]}".serverLogger(
                request["data"]["tableId"].string,
                if (model.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }

        model.socketIO.socket.emit(eventName, request.toJson(), object : Ack {
            override fun call(vararg args: Any?) {
                // This bookkeeping runs before the activity check below. So a response that is
                // then dropped still marks the event as acknowledged and cancels the scheduled
                // clearEvent.
                model.eventsInProgress.remove(eventName)
                model.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element = true
                if (model.hasTableId(request) && eventName != "getGameDiscards") {
                    ("acknowledged event name: $eventName".serverLogger(
                        request["data"]["tableId"].string,
                        if (model.hasGameId(request)) request["data"]["gameId"].string else ""
                    ))
                }
                try {
                    // Outside the store, the response is only handled while an activity is running
                    if (!model.isStore && currentActivity?.isRunning() != true && model.activity?.isRunning() != true) {
                        return
                    }

                    // With no arguments, the callback still runs with null on the main thread. If
                    // the first argument is null, neither branch matches and the callback is never
                    // called.
                    if (args.isEmpty()){
                        { callback?.invoke(null) }.runOnMain()
                        "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(request["data"].toString())
                    }else if (args[0] != null){
                        "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                            try {
                                args[0].toString()
                            } catch (e: Exception) {
                                e.printTrace()
                                "null"
                            }
                        )

                        try {
                            // If parsing throws, callback is invoked with null.
                            val response = gson.fromJson<PickCardResponse>(args[0].toString())
                            // Delivery is posted to the main thread, and an exception thrown by
                            // the callback is caught there. It therefore never reaches the outer
                            // handler.
                            callback?.let { call ->
                                {
                                    try {
                                        call.invoke(response)
                                    } catch (ex: Exception) {
                                        ex.printTrace();
                                        { }.runOnMain()
                                    }
                                }.runOnMain()
                            }
                        }catch (e: Exception){
                            e.printTrace();
                            {
                                try {
                                    callback?.invoke(null)
                                } catch (ex: Exception) {
                                    ex.printTrace()
                                }
                            }.runOnMain()
                        }
                    }
                } catch (e: Exception) {
                    // Any other failure while handling the ack is printed and reported through
                    // serverLogger with the frameCrash text. No null callback is issued on this
                    // path.
                    e.printTrace()
                    "sending event ${e.frameCrash()}".serverLogger();
                    { }.runOnMain()
                }
            }
        })
    }
}
