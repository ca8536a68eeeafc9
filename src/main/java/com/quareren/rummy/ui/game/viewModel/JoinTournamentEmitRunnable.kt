/*
 * Sends one socket.io event with the stored login token, the payload and a language value, and
 * passes the server's acknowledgement to an optional callback as a parsed TournamentResponse.
 * Before the emit it logs the request without its token and, for table events, reports to
 * serverLogger. The Ack handler clears the event from eventsInProgress, removes the pending
 * clearEvent runnable from the socket handler and sets isAckledge, so the caller can see that a
 * reply arrived. Callbacks run on the main thread, and replies are dropped when isStore is false
 * and no activity is running.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.TournamentResponse
import kotlin.jvm.internal.Ref

/**
 * isAckledge is shared with the caller; only the Ack handler below sets it to true.
 */
class JoinTournamentEmitRunnable(
    private val payload: Any?,
    private val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((TournamentResponse?) -> Unit)?
) : Runnable {

    override fun run() {
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)
        // The token comes from the JSON stored under "loginInfo"; when nothing is stored it is
        // null.
        val token: JsonElement? = if (loginInfo != null)
            getGson().fromJson<JsonElement>(loginInfo)
        else null
        val t1: String? = if (token != null) token["token"].string else null
        val t2: JsonElement = payload.toJsonTree()
        val t3 = retrieveString("ENGLISH")
        val request =
            jsonObject("token" to t1, "data" to t2, "accept_language" to t3)
        // the auth token is left out of the logged request
        logUnlimited(
            "${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName",
            request.deepCopy().apply { remove("token") }.toJson()
        )
        // Events that carry a tableId, other than getGameDiscards, are also reported with that
        // tableId and the gameId, or an empty string if there is none.
        if (socketViewModel.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (socketViewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        socketViewModel.socketIO.socket.emit(
            eventName,
            request.toJson(),
            Ack { os ->
                socketViewModel.eventsInProgress.remove(eventName)
                socketViewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element = true
                if (socketViewModel.hasTableId(request) && eventName != "getGameDiscards")
                    serverLogger(
                        "acknowledged event name: $eventName",
                        request["data"]["tableId"].string,
                        if (socketViewModel.hasGameId(request)) request["data"]["gameId"].string else ""
                    )
                try {
                    // The callback is skipped unless isStore is true or the current activity or
                    // the view model's activity is running.
                    if (!socketViewModel.isStore && currentActivity?.isRunning() != true && socketViewModel.activity?.isRunning() != true) {
                        return@Ack
                    }
                    // An empty acknowledgement still calls the callback with null, and the request
                    // without its token is logged in place of a reply.
                    if (os.isEmpty()) {
                        runOnMain {
                            callback?.invoke(null)
                        }
                        logUnlimited(
                            "${socketViewModel.socketIO.name}, ${socketViewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                            request.deepCopy().apply { remove("token") }.toJson()
                        )
                    } else if (os[0] != null) {
                        // Only the first ack argument is used, and a null first argument calls no
                        // callback. The argument's text is logged, or "null" if toString throws.
                        logUnlimited(
                            "${socketViewModel.socketIO.name}, ${socketViewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                            try {
                                os[0].toString()
                            } catch (e: Exception) {
                                e.printTrace()
                                "null"
                            }
                        )
                        try {
                            // A parse failure is caught and logged below, and the callback is then
                            // not called.
                            val t = getGson().fromJson<TournamentResponse>(os[0].toString())
                            callback?.let {
                                runOnMain {
                                    try {
                                        // An exception from the callback is caught here so it
                                        // stays inside this main-thread task.
                                        it.invoke(t)
                                    } catch (e: java.lang.Exception) {
                                        e.printTrace()
                                        runOnMain {

                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain {

                            }
                        }
                    }


                } catch (e: Exception) {
                    // Any other failure in the handler is printed and sent to serverLogger with
                    // its frameCrash text.
                    e.printTrace()
                    serverLogger("sending event ${e.frameCrash()}")
                    runOnMain {

                    }
                }
            }
        )
    }

}
