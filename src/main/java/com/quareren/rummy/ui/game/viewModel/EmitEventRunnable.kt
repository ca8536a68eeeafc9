/*
 * Sends one Socket.IO event for a SocketIOViewModel and routes the server's acknowledgement back
 * to a JSON callback. run wraps the payload with the stored login token and a language string,
 * logs it, and emits it with an Ack. On acknowledgement the Ack takes the event out of the view
 * model's in-progress set, cancels the pending clearEvent runnable on the socket handler and sets
 * the shared isAcknowledged flag. It then parses the first ack argument and delivers it through
 * runOnMain. Errors at any stage are printed and do not escape the Ack.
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
 * This class only removes clearEvent from viewModel.socketIO.socketHandler and never runs it;
 * isAcknowledged is a Ref, so the code that built this runnable sees the true written on
 * acknowledgement.
 */
internal class EmitEventRunnable(
    private val data: Any?,
    private val viewModel : SocketIOViewModel,
    private val eventName : String,
    private val clearEvent : Runnable,
    private val isAcknowledged : Ref.BooleanRef,
    private val callback: ((JsonElement?) -> Unit)?
) : Runnable {
    override fun run() {
        // The token is read from the "loginInfo" preference parsed as JSON, and it becomes null
        // when that preference is absent, has no token field or holds JSON null.
        val request = jsonObject(
            "token" to MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }?.asJsonObject?.get("token")?.takeUnless { it.isJsonNull }?.string,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        ).also {
            // Only data and accept_language are logged, so the token never reaches this log line.
            request -> (viewModel.socketIO.socket.id()+", SocketIo, "+eventName).logUnlimited(
                jsonObject("data" to request["data"], "accept_language" to request["accept_language"]).toJson())
        }

            // Requests carrying a table id, except getGameDiscards, also go to serverLogger, keyed
            // by tableId and by gameId, or by an empty string when hasGameId is false.
            if(viewModel.hasTableId(request) && eventName != "getGameDiscards") {
                serverLogger(
                        "sending event name: $eventName value: ${request["data"]}",
                        request["data"]["tableId"].string,
                    if(viewModel.hasGameId(request)) request["data"]["gameId"].string
                        else ""
                )
            }

        // The whole request is sent as one JSON string, not as a JSON object.
        viewModel.socketIO.socket.emit(eventName, request.toJson(), object : Ack {

            override fun call(vararg rates: Any?) = run {
                // These three steps run before the activity check below, so the event is cleared
                // and marked acknowledged even when its response is then dropped.
                viewModel.eventsInProgress.remove(eventName)
                viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAcknowledged.element = true

                if(viewModel.hasTableId(request) && eventName != "getGameDiscards") {
                    serverLogger(
                        "acknowledged event name: $eventName",
                        request["data"]["tableId"].string,
                        if(viewModel.hasGameId(request)) request["data"]["gameId"].string
                        else ""
                    )
                }

                try {
                    // Responses are dropped once no activity is running, unless this is the store
                    if(!viewModel.isStore && currentActivity?.isRunning != true && viewModel.activity?.isRunning != true)
                        return@run

                    // With no ack arguments the callback gets null, and a non-null first argument
                    // is parsed; a null first argument matches neither branch, so the callback is
                    // not invoked at all.
                    when {
                        rates.isEmpty() -> runOnMain {
                            callback?.invoke(
                                null
                            )
                        }.also { (""+viewModel.socketIO.name+", "+viewModel.socketIO.socket.id()+", " +
                                "SocketIo:response, "+eventName).logUnlimited(
                            jsonObject("data" to request["data"], "accept_language" to request["accept_language"]).toJson()) }

                        rates[0] != null -> {
                            (""+viewModel.socketIO.name+", "+viewModel.socketIO.socket.id()+", " +
                                    "SocketIo:response, "+eventName)
                                .logUnlimited(try {
                                    rates[0].toString()
                                } catch (e: Exception) {
                                    e.printTrace()
                                    "null"
                                })
                            try {
                                // The response is re-parsed from its string form. A parse failure
                                // gives callback null.
                                val model = gson.fromJson<JsonElement>(rates[0].toString())
                                // Exceptions thrown by the callback itself are caught inside the
                                // runOnMain block, so they never reach the catch below that would
                                // call the callback again with null.
                                callback?.let { lambda ->
                                    runOnMain {
                                        try {
                                            lambda.invoke(
                                                model
                                            )
                                        } catch (e: Exception) {
                                            e.printTrace()
                                            runOnMain { }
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
                    // Failures outside the inner handlers, such as in the activity check or the
                    // response logging, are printed and reported to serverLogger through
                    // frameCrash.
                    e.printTrace()
                    serverLogger("sending event ${e.frameCrash()}")
                    runOnMain { }
                }
            }
        })
    }
}
