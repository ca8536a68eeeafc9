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
 * Wraps data with the stored token and language, emits eventName, and on acknowledgement clears
 * in-progress bookkeeping before delivering the response.
 */
class SendEventRunnable(
    private val data: Any,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val acknowledged: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) : Runnable {

    public override fun run() {
        // With no stored login info the request still goes out, with a null token.
        val loginInfo: JsonElement? = MyApplication.sharedPreferences.getString("loginInfo", null)?.let { gson.fromJson<JsonElement>(it) }
        val request = jsonObject(
            "token" to loginInfo?.let { it["token"].string },
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, ${eventName}", jsonObject("data" to request["data"], "accept_language" to request["accept_language"]).toJson())
        // Only requests whose data carries a tableId are reported to the server log, and
        // getGameDiscards never is; gameId is sent as "" when absent.
        if(viewModel.hasTableId(request) && eventName != "getGameDiscards")
            serverLogger(
                "sending event name: ${eventName} value: ${request["data"]}",
                request["data"]["tableId"].string,
                if(viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )

        // Bookkeeping runs first: the event leaves eventsInProgress, the pending clearEvent is
        // cancelled and acknowledged is set, even if the response is then dropped.
        this@SendEventRunnable.viewModel.socketIO.socket.emit(eventName, request.toJson()) {
            this@SendEventRunnable.viewModel.eventsInProgress.remove(eventName)
            this@SendEventRunnable.viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
            acknowledged.element = true
            if(viewModel.hasTableId(request) && eventName != "getGameDiscards")
                serverLogger(
                    "acknowledged event name: ${eventName}",
                    request["data"]["tableId"].string,
                    if(viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
                )
            try {
                // Outside the store, drop the response when neither the current nor the owning activity is running
                if(!this@SendEventRunnable.viewModel.isStore && currentActivity?.isRunning() != true && this@SendEventRunnable.viewModel.activity?.isRunning() != true) {
                    // The event still counts as acknowledged here, but callback is never invoked.
                    return@emit
                }
                // An empty acknowledgement still reaches the caller, as null, so callers must
                // handle a null response.
                if(it.isEmpty()) {
                    runOnMain { this@SendEventRunnable.callback?.invoke(null) }
                    logUnlimited("${this@SendEventRunnable.viewModel.socketIO.name}, ${this@SendEventRunnable.viewModel.socketIO.socket.id()}, SocketIo:response, ${this@SendEventRunnable.eventName}", jsonObject("data" to request["data"], "accept_language" to request["accept_language"]).toJson())
                } else if(it[0] != null) {
                    logUnlimited("${this@SendEventRunnable.viewModel.socketIO.name}, ${this@SendEventRunnable.viewModel.socketIO.socket.id()}, SocketIo:response, ${this@SendEventRunnable.eventName}", try {
                        it[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    })
                    try {
                        // Parsing happens before the main-thread hop; a parse failure delivers
                        // null to the callback.
                        val response = gson.fromJson<AnyModel>(it[0].toString())
                        this@SendEventRunnable.callback?.let { onResponse ->
                            runOnMain {
                                // Exceptions thrown by the caller's callback are traced here
                                // instead of propagating.
                                try {
                                    onResponse(response)
                                } catch (e: Exception) {
                                    e.printTrace()
                                    runOnMain { }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain { this@SendEventRunnable.callback?.invoke(null) }
                    }
                }
            } catch(e: Exception) {
                e.printTrace()
                // Unexpected failures while handling the response are reported to the server log.
                serverLogger("sending event ${e.frameCrash()}")
                runOnMain { }
            }
        }
    }
}
