package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.game.model.PoolLeaderboard
import kotlin.jvm.internal.Ref

/**
 * Sends one socket event carrying the stored login token, the data and a language field. It then
 * handles the reply.
 */
class SocketEmitRunnable(
    val data: Any?,
    val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) :
    Runnable {
    override fun run() {
        // token is null when no loginInfo is stored or it has no token field.
        val request = jsonObject(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)
                ?.let { gson.fromJson<JsonElement>(it) }?.asJsonObject?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to "ENGLISH".retrieveString()
        )
        // the session token is left out of the logged request
        "${model.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(request.deepCopy().apply { remove("token") }.toJson())
        // Server-side logging only covers requests that carry a tableId, and never
        // getGameDiscards.
        if (model.hasTableId(request)) {
            if (eventName != "getGameDiscards") {
                serverLogger(
                    "sending event name: $eventName value: ${request["data"]}", request["data"]!!["tableId"].toString(),
                    if (model.hasGameId(request)) request["data"]!!["gameId"].toString() else ""
                )
            }
        }
        model.socketIO.socket.emit(
            eventName,
            request.toJson(),
            object : io.socket.client.Ack {
                // The event is finished here: it leaves eventsInProgress, the pending clearEvent
                // is cancelled, and isAckledge is set so the sender can see a reply arrived.
                override fun call(os: Array<Any?>) {
                    model.eventsInProgress.remove(eventName)
                    model.socketIO.socketHandler.removeCallbacks(clearEvent)
                    isAckledge.element = true
                    if (model.hasTableId(request)) {
                        if ((eventName != "getGameDiscards"))
                            serverLogger(
                                "acknowledged event name: $eventName",
                                request["data"]!!["tableId"].toString(),
                                if (model.hasGameId(request)) request["data"]!!["gameId"].toString() else ""
                            )
                    }
                    try {
                        // The callback only runs while the store check passes or an activity is
                        // running. Otherwise the reply is dropped after the bookkeeping above.
                        if (model.isStore() || currentActivity?.isRunning() == true || model.activity?.isRunning() == true) {
                            // An empty reply still calls the callback, with null. A null first
                            // element calls nothing.
                            if (os.isEmpty()) {
                                runOnMain {
                                    callback?.invoke(null)
                                }
                                "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                                    request.deepCopy().apply { remove("token") }.toJson()
                                )
                            } else if (os[0] != null) {
                                "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                                    try {
                                        os[0].toString()
                                    } catch (e: Exception) {
                                        e.printTrace()
                                        "null"
                                    }
                                )
                                // Every reply is parsed as PoolLeaderboard, whatever the event
                                // name. A throwing callback is printed and not passed on; a parse
                                // failure is printed and gives the callback null.
                                try {
                                    val r = gson.fromJson<PoolLeaderboard>(os[0].toString())
                                    if (callback != null) {
                                        runOnMain {
                                            try {
                                               callback.invoke(r)
                                            } catch (e: Exception) {
                                                e.printTrace()
                                                runOnMain {
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printTrace()
                                    runOnMain { callback?.invoke(null) }
                                }
                            }
                        }

                    } catch (e: Exception) {
                        // Any other failure is printed and sent to the server logger, not
                        // rethrown.
                        e.printStackTrace()
                        serverLogger("sending event ".plus("${e.frameCrash()}"))
                        runOnMain {
                        }
                    }
                }
            })
    }
}
