package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.nullString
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
import com.quareren.rummy.ui.game.model.JoinTable
import kotlin.jvm.internal.Ref
import io.socket.client.Ack as AckCallback
import jsonbuilder.json

/**
 * Sends eventName with the stored login token, the data as a JSON tree and the language, then
 * handles the ack.
 */
internal class JoinTableEmitTask(
    val data: Any?,
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val callback: ((Any?) -> Unit)?,
) : Runnable {
    override fun run() {
        val loginDataStr = MyApplication.sharedPreferences.getString("loginInfo", null)
        // With no stored login info the token is null and the request is still sent.
        var loginDataString = if (loginDataStr != null) gson.fromJson<JsonElement>(loginDataStr) else null
        val token = loginDataString?.get("token")?.nullString

        val request = json(
            "token" to token,
            "data" to data.toJsonTree(),
            "accept_language" to "ENGLISH".retrieveString()
        )
        // the login token is left out of the logged copy of the request
        val loggedRequest = request.deepCopy().apply { remove("token") }
        logUnlimited("${viewModel.socketIO.socket.id()}, SocketIo, " + eventName, loggedRequest.toJson())

        // getGameDiscards is never server-logged; other events are logged only when the data
        // carries a tableId.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            val msg =
                "sending event name: " + eventName + " value: " + request["data"]
            // toString keeps the JSON form, so a string id is logged with its quotes, e.g. "T1" in
            // quotes.
            val tableId = request["data"]["tableId"].toString()
            // gameId stays empty when the request data has none.
            val gameId = if (viewModel.hasGameId(request))
                request["data"]["gameId"].toString()
            else ""
            msg.serverLogger(tableId, gameId)
        }
        viewModel.socketIO.socket.emit(eventName, request.toJson(), AckCallback {
            var data: Any? = null
            // This bookkeeping comes before the activity check, so the event is cleared,
            // clearEvent cancelled and isAckledge set even when the result is dropped.
            viewModel.eventsInProgress.remove(eventName)
            viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
            isAckledge.element = true

            if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
                val msg = "acknowledged event name: " + eventName
                val tableId = request["data"]["tableId"].toString()
                val gameId = if (viewModel.hasGameId(request))
                    request["data"]["gameId"].toString()
                else ""
                msg.serverLogger(tableId, gameId)
            }
            try {
                // The result is dropped unless in store mode or an activity is running.
                if (!viewModel.isStore && !(currentActivity?.isRunning() ?: false) && !(viewModel.activity?.isRunning() ?: false)) return@AckCallback
                // An empty ack still reaches the callback, as null.
                if (it.isEmpty()) {
                    runOnMain { callback?.invoke(null) }
                    logUnlimited(viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, " + eventName, loggedRequest.toJson())
                } else {
                    // A null first ack element gets no callback at all.
                    if (it[0] != null) {
                        logUnlimited(
                            viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, " + eventName, try {
                                it[0].toString()
                            } catch (e: Exception) {
                                e.printTrace()
                                "null"
                            }
                        )
                        try {
                            // Parse failures give the callback null; exceptions thrown by the
                            // callback go to LeaveTableErrorHandler.
                            data = gson.fromJson<JoinTable>(it[0].toString())
                            callback?.let { c ->
                                runOnMain {
                                    try {
                                        c(data)
                                    } catch (ex: Exception) {
                                        ex.printTrace()
                                        runOnMain(LeaveTableErrorHandler(eventName, ex, request, data, viewModel))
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
                "sending event ${e.frameCrash()}".serverLogger()
                runOnMain(LeaveTableArrayErrorHandler(eventName, e, request, it, viewModel))
            }
        })
    }
}
