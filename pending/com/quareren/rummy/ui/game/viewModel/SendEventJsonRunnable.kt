/*
 * Wraps one socket event in a request holding the stored login token, the payload and a language
 * string, then emits it. The token is left out of every log line. When the server acknowledges the
 * event, the handler clears this event's entry in eventsInProgress, cancels the pending clearEvent
 * and sets the shared acknowledged flag. It then passes the parsed response, or null, to the
 * callback on the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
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
import kotlin.jvm.internal.Ref

/**
 * The acknowledged flag is a Ref.BooleanRef, so the code that builds this runnable sees it flip to
 * true.
 */
class SendEventJsonRunnable(
    private val data: Any,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val acknowledged: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) : Runnable {

    public override fun run() {
        // The token comes from the "loginInfo" JSON in shared preferences; if that entry is
        // missing, the token is null.
        val loginInfo: JsonElement? = MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }
        val request = jsonObject(
            "token" to loginInfo?.let { it["token"].string },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        // The log takes a deep copy with "token" removed, so the request that is sent still
        // carries the token.
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, ${eventName}", request.deepCopy().apply { remove("token") }.toJson())
        // Server logs are written only when the request has a tableId, and never for
        // "getGameDiscards"; the gameId argument falls back to an empty string.
        if(viewModel.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger(
                "sending event name: ${eventName} value: ${request["data"]}",
                request["data"]["tableId"].string,
                if(viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )

        // The acknowledgement lambda is labelled a, so return@a leaves only this handler, not
        // run().
        this@SendEventJsonRunnable.viewModel.socketIO.socket.emit(eventName, request.toJson()) a@{
            // These three steps come before the activity check, so they still run when the
            // response is dropped later.
            this@SendEventJsonRunnable.viewModel.eventsInProgress.remove(eventName)
            this@SendEventJsonRunnable.viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
            acknowledged.element = true
            if(viewModel.hasTableId(request) && eventName != "getGameDiscards")
                serverLogger(
                    "acknowledged event name: ${eventName}",
                    request["data"]["tableId"].string,
                    if(viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
                )
            try {
                // Outside the store, drop the response when neither the current nor the owning activity is running
                if(!this@SendEventJsonRunnable.viewModel.isStore && currentActivity?.isRunning() != true && this@SendEventJsonRunnable.viewModel.activity?.isRunning() != true) {
                    return@a
                }
                // An acknowledgement with no arguments gives the callback null and logs the
                // request, since there is no response to log.
                if(it.isEmpty()) {
                    runOnMain { this@SendEventJsonRunnable.callback?.invoke(null) }
                    logUnlimited("${this@SendEventJsonRunnable.viewModel.socketIO.name}, ${this@SendEventJsonRunnable.viewModel.socketIO.socket.id()}, SocketIo:response, ${this@SendEventJsonRunnable.eventName}", request.deepCopy().apply { remove("token") }.toJson())
                } else if(it[0] != null) {
                    // If toString on the response throws, the log shows "null" and handling goes
                    // on.
                    logUnlimited("${this@SendEventJsonRunnable.viewModel.socketIO.name}, ${this@SendEventJsonRunnable.viewModel.socketIO.socket.id()}, SocketIo:response, ${this@SendEventJsonRunnable.eventName}", try {
                        it[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    })
                    try {
                        // Parsed before posting to main; on parse failure the callback gets null.
                        val response = gson.fromJson<AnyModel>(it[0].toString())
                        this@SendEventJsonRunnable.callback?.let { onResponse ->
                            runOnMain {
                                // Exceptions thrown by the callback are printed here instead of
                                // escaping the main-thread task.
                                try {
                                    onResponse(response)
                                } catch (e: Exception) {
                                    e.printTrace()
                                    runOnMain { }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // If AnyModel parsing fails, the callback still runs, with null; if the
                        // first argument is null, no branch runs and the callback is never called.
                        e.printTrace()
                        runOnMain { this@SendEventJsonRunnable.callback?.invoke(null) }
                    }
                }
            } catch(e: Exception) {
                // Any other failure in the handler is printed and sent to the server log with its
                // crash frame.
                e.printTrace()
                serverLogger("sending event ${e.frameCrash()}")
                runOnMain { }
            }
        }
    }
}
