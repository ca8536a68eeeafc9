package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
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

/**
 * Sends one socket event carrying the saved login token, the data and the language string, then
 * handles its reply; isAckledge is shared so the caller can see that a reply came.
 */
class LeaveTableEmitRunnable(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) : Runnable {
    override fun run() {
        // With no saved "loginInfo", token stays null and the request is still sent.
        val stringValue = MyApplication.sharedPreferences.getString("loginInfo", null)
        val loginDetails: JsonElement? = stringValue?.let {
            gson.fromJson<JsonElement>(stringValue)
        }
        val token = loginDetails?.let { it["token"].string }
        val request = jsonObject(
            "token" to token,
            "data" to this.data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )
        logUnlimited(
            "${viewModel.socketIO.socket.id()}, SocketIo, ${eventName}",
            jsonObject("data" to request["data"], "accept_language" to request["accept_language"]).toJson()
        )
        // Server logging needs a tableId, skips "getGameDiscards", and sends an empty gameId when
        // there is none.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") serverLogger(
            "sending event name: $eventName value: ${request["data"]}",
            request["data"]["tableId"].asString,
            if (viewModel.hasGameId(request)) request["data"]["gameId"].asString else ""
        )
        viewModel.socketIO.socket.emit(eventName, request.toJson(), object : Ack {
            override fun call(vararg args: Any?) {
                // A reply clears the in-progress mark and cancels clearEvent, so clearEvent only
                // fires when no reply arrived.
                viewModel.eventsInProgress.remove(eventName)
                viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAckledge.element = true
                if (viewModel.hasTableId(request) && eventName != "getGameDiscards") serverLogger(
                    "acknowledged event name: " + eventName, request["data"]["tableId"].asString,
                    if (viewModel.hasGameId(request)) request["data"]["gameId"].asString else ""
                )
                try {
                    // Replies are dropped when neither activity is running, unless isStore is set.
                    if (!viewModel.isStore && (currentActivity?.isRunning != true && viewModel.activity?.isRunning != true)) return
                    // An empty reply still reaches the callback on main; a null first argument
                    // does nothing.
                    if (args.isEmpty()) {
                        runOnMain(CallbackOnMainAction(callback))
                        logUnlimited(
                            "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                            jsonObject("data" to request["data"], "accept_language" to request["accept_language"]).toJson()
                        )
                    } else args[0]?.let { first ->
                        val responseText = try {
                            first.toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        }
                        logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", responseText)
                        try {
                            // A reply that does not parse as BaseModel is traced, and the
                            // callback gets null for it.
                            val response = gson.fromJson<BaseModel>(first.toString())
                            callback?.let { cb ->
                                runOnMain(
                                    ResponseOnMain(
                                        cb, response, eventName, request, viewModel
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain { callback?.invoke(null) }
                        }
                    }
                } catch (e: Exception) {
                    e.printTrace()
                    serverLogger("sending event " + e.frameCrash)
                    runOnMain {}
                }
            }
        })
    }
}
