/*
 * Builds and emits a socket event. The request is wrapped in an envelope that holds the stored
 * login token, the payload as a JSON tree and the language. The acknowledgement handler inlined in
 * the emit call follows the same steps as PointsBaseModelEmitAckCallback. It clears the
 * in-progress mark and the clearEvent timeout, sets isAckledge, logs the acknowledgement, then
 * parses the reply into a BaseModel for the callback on the main thread. The caller owns
 * clearEvent and isAckledge, so the timeout it scheduled and the flag it checks both see the
 * acknowledgement.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.BaseModel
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

class PointsBaseModelEmitRunnable(
    private val data: Any,
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((BaseModel?) -> Unit)?
) : Runnable {
    override fun run() {
        // The token is read from the loginInfo JSON kept in shared preferences. If no loginInfo is
        // stored, the token is null and the request is still built.
        val loginInfo = MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }
        val token = loginInfo?.let { it["token"].string }
        // The envelope is shaped as token, data and accept_language. hasTableId, hasGameId and the
        // server log below read tableId and gameId from request["data"].
        val request = jsonObject(
            "token" to token,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )

        logUnlimited("${model.socketIO.socket.id()}, SocketIo, $eventName", request.toJson())
        // The sending log follows the same rule as the acknowledgement log: it needs tableId and
        // skips getGameDiscards.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (model.hasGameId(request)) {
                    request["data"]["gameId"].string
                } else {
                    ""
                }
            )
        }
        // The request is emitted as a serialized string rather than as the JsonObject itself. The
        // Ack runs when the server replies.
        model.socketIO.socket.emit(
            eventName,
            request.toJson(),
            object : Ack {
                override fun call(vararg args: Any?) {
                    // The bookkeeping comes first, so the clearEvent timeout is cancelled and
                    // isAckledge is set even if the reply is later dropped or fails to parse.
                    model.eventsInProgress.remove(eventName)
                    model.socketIO.socketHandler.removeCallbacks(clearEvent)
                    isAckledge.element = true
                    if (model.hasTableId(request) && eventName != "getGameDiscards") {
                        serverLogger(
                            "acknowledged event name: $eventName",
                            request["data"]["tableId"].string,
                            if (model.hasGameId(request)) {
                                request["data"]["gameId"].string
                            } else {
                                ""
                            }
                        )
                    }

                    try {
                        // For a model that is not isStore, the reply is ignored when neither the
                        // current activity nor the model's activity is running.
                        if (!model.isStore) {
                            if (!(currentActivity?.isRunning() == true || model.activity?.isRunning() == true)) return

                        }
                        // A reply with no arguments calls the callback with null and logs the
                        // original request.
                        if (args.isEmpty()) {
                            runOnMain { callback?.invoke(null) }
                            logUnlimited(
                                "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",
                                request.toJson()
                            )
                        } else if (args[0] != null) {
                            // A null first argument is neither parsed nor passed on.
                            logUnlimited(
                                "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName",
                                args[0].run {
                                    // A failing toString is logged as "null" instead of ending the
                                    // handler.
                                    try {
                                        this.toString()
                                    } catch (e: java.lang.Exception) {
                                        e.printTrace()
                                        "null"
                                    }
                                }
                            )
                            try {
                                // If parsing into BaseModel fails, the callback is skipped and
                                // only the stack trace is printed.
                                val baseModel: BaseModel =
                                    gson.fromJson(
                                        args[0].toString(),
                                        object : TypeToken<BaseModel>() {}.type
                                    )
                                callback?.let {
                                    runOnMain {
                                        // Errors thrown inside the callback are caught and printed
                                        // on the main thread.
                                        try {
                                            it(baseModel)
                                        } catch (e: Exception) {
                                            e.printTrace()
                                            runOnMain { }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printTrace()
                                runOnMain { }
                            }
                        }
                    } catch (e: Exception) {
                        // Failures elsewhere in the handler are reported to the server log with
                        // the crash frame.
                        serverLogger("sending event ${e.frameCrash()}")
                        runOnMain { }
                    }
                }
            }
        )
    }
}
