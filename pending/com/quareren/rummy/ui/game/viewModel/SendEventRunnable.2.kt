package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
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
import kotlin.jvm.internal.Ref

/**
 * Builds one request for eventName, logs it and sends it. isAckledge and clearEvent are shared
 * with whoever scheduled clearEvent on socketHandler.
 */
class SendEventRunnable(private val data: Any?, private val socketViewModel: SocketIOViewModel, private val eventName: String,
                        private val clearEvent: Runnable,private val isAckledge: Ref.BooleanRef,
                        private val callback: ((JsonElement?) -> Unit)?) :
    Runnable {
    override fun run() {
        // The token is null when no "loginInfo" is stored or it has no "token" string. The request
        // is still sent without it.
        val request = jsonObjectOf(
            "token" to MyApplication.sharedPreferences.getString(
                "loginInfo", null
            )?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        logUnlimited("${socketViewModel.socketIO.socket.id()}, SocketIo, ${eventName}", request.toJson())
        // "getGameDiscards" is kept out of the server log, both here on send and below on reply.
        if (socketViewModel.hasTableId(request) && eventName != "getGameDiscards")
            // gameId is logged as "" when the request data carries none.
            serverLogger("sending event name: $eventName value: ${request["data"]}",request["data"]["tableId"],if(socketViewModel.hasGameId(request))request["data"]["gameId"] else "")
        socketViewModel.socketIO.socket.emit(eventName, request.toJson(), object :
            io.socket.client.Ack {
            override fun call(os: Array<out Any?>) {
                // These steps run first, so the event is marked done and clearEvent is unscheduled
                // even if the screen is gone or parsing fails below.
                socketViewModel.eventsInProgress.remove(eventName)
                socketViewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
                // This is set before the screen check, so a reply counts as acknowledged even when
                // callback never runs.
                isAckledge.element = true
                if (socketViewModel.hasTableId(request)&& eventName != "getGameDiscards")
                    serverLogger("acknowledged event name: $eventName",request["data"]["tableId"],if(socketViewModel.hasGameId(request))request["data"]["gameId"] else "")
                try {
                    // callback only runs while isStore is set or either activity reports
                    // isRunning(). Otherwise the reply is dropped after logging.
                    if (socketViewModel.isStore || currentActivity?.isRunning() == true ||
                        socketViewModel.activity?.isRunning() == true
                    ) {
                        // With no reply arguments, callback receives null.
                        if (os.isEmpty()) {
                            runOnMain {
                                callback?.invoke(null)
                            }
                            logUnlimited(
                                "${socketViewModel.socketIO.name}, ${socketViewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                                request.toJson()
                            )

                        } else if (os[0] != null) {
                            // Only the first argument is used. If it is null, callback is never
                            // invoked.
                            logUnlimited(
                                "${socketViewModel.socketIO.name}, ${socketViewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                                try {
                                    os[0].toString()
                                } catch (ex: Exception) {
                                    ex.printTrace(); "null"
                                }
                            )
                            try {
                                // A parse failure is caught below, so callback is skipped for
                                // malformed replies.
                                val r = gson.fromJson<JsonElement>(
                                    os[0].toString()
                                )
                                callback?.also {
                                    runOnMain {
                                        // Exceptions from callback are caught here on the main
                                        // thread, so they stay inside the runOnMain block.
                                        try {
                                            it.invoke(r)
                                        } catch (ex: Exception) {
                                            ex.printTrace(); runOnMain {
                                            }
                                        }
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printTrace(); runOnMain {
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printTrace()
                    serverLogger("sending event ${ex.frameCrash()}")
                    runOnMain {

                    }
                }
            }
        }
        )

    }
}
