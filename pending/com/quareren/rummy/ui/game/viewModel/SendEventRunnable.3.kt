package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.game.model.JoinGameResponse
import com.github.salomonbrys.kotson.jsonObject as jsonObjectOf
import kotlin.jvm.internal.Ref
import io.socket.client.Ack as AckCallback

/**
 * Sends one socket event with the stored login token attached. The ack clears the in-progress
 * state and passes the parsed reply to the callback on the main thread.
 */
class SendEventRunnable(private val data: Any?, private val viewModel: SocketIOViewModel, private val eventName: String, private val clearEvent: Runnable, private val isAckledge: Ref.BooleanRef, private val callback: ((JoinGameResponse?) -> Unit)?): Runnable {
    override fun run() {
        // The token stays null when no "loginInfo" preference is stored or it has no "token"
        // field.
        val token = MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.asString
        val request = jsonObjectOf(
            "token" to token,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )

        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, ${eventName}", jsonObjectOf("data" to request["data"], "accept_language" to request["accept_language"]).toJson())

        if(viewModel.hasTableId(request))
        {
            // The getGameDiscards event is left out of both the send log and the ack log.
            if(eventName != "getGameDiscards")
                serverLogger("sending event name: $eventName value: ${request["data"]}", request["data"]["tableId"], if(viewModel.hasGameId(request)) request["data"]["gameId"] else "")
        }

        // The ack must undo what the sender set up. It removes the event from eventsInProgress,
        // cancels the pending clearEvent post and sets isAckledge so holders of the same ref see
        // the reply arrived.
        viewModel.socketIO.socket.emit(eventName, request.toJson(), AckCallback { args ->
            viewModel.eventsInProgress.remove(eventName)
            viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
            isAckledge.element = true

            if(viewModel.hasTableId(request))
            {
                if(eventName != "getGameDiscards")
                    serverLogger("acknowledged event name: $eventName", request["data"]["tableId"], if(viewModel.hasGameId(request)) request["data"]["gameId"] else "")
            }

            viewModel.apply {
                try {
                    // The reply is delivered only for a store or while an activity is running;
                    // otherwise it is dropped.
                    if(isStore() || (currentActivity?.isRunning() == true || activity?.isRunning() == true)) {
                        // An ack with no arguments still invokes the callback, with null.
                        if(args.isEmpty()) {
                            runOnMain {
                                callback?.invoke(null)
                            }
                            logUnlimited("${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, $eventName", jsonObjectOf("data" to request["data"], "accept_language" to request["accept_language"]).toJson())
                        } else if(args[0] != null) {
                            val xx = "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, $eventName"
                            logUnlimited(xx, try {
                                args[0].toString()
                            } catch(e:Exception) {
                                e.printTrace()
                                "null"
                            })
                            try {
                                // If parsing fails, the error is printed and the callback gets
                                // null.
                                val jsonResponse = gson.fromJson<JoinGameResponse>(args[0].toString())
                                callback?.let {
                                    runOnMain {
                                        // Exceptions from the callback are caught here so they do
                                        // not escape the main-thread post.
                                        try {
                                            it(jsonResponse)
                                        } catch(e:Exception) {
                                            e.printTrace()
                                            runOnMain {
                                            }
                                        }
                                    }
                                }
                            } catch(e:Exception) {
                                e.printTrace()
                                runOnMain { callback?.invoke(null) }
                            }
                        }
                    }
                } catch(e:Exception) {
                    serverLogger("sending event ${e.frameCrash()}")
                    runOnMain {
                    }
                }
            }
        })
    }
}
