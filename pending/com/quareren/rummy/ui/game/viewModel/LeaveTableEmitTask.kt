/*
 * Builds a JSON request from the stored login token, the given data and a language string, logs it
 * without the token, and emits it on the view model's socket with an acknowledgement handler. On
 * ack, the handler first clears the shared bookkeeping: it drops the event from eventsInProgress,
 * cancels the pending clearEvent runnable and sets isAcked, which is shared through a Ref with
 * whoever scheduled clearEvent. It then posts one task to the main thread: a callback task for an
 * empty ack, a response task once the first argument parses as BaseModel, or a parse-error or
 * send-error task when something throws.
 */
package com.quareren.rummy.ui.game.viewModel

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
import io.socket.client.Ack

import kotlin.jvm.internal.Ref

class LeaveTableEmitTask(
    private val data: Any?,
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAcked: Ref.BooleanRef,
    private val callback: ((Any?) -> Unit)?
) : Runnable {

    override fun run() {
        // If no login info is stored, the safe-call chain gives a null token; the language string
        // comes from retrieveString("ENGLISH").
        val request = jsonObject(
            "token" to MyApplication.sharedPreferences.getString(
                "loginInfo",
                null
            )?.let { gson.fromJson<JsonElement>(it) }?.get("token")?.string,
            "data" to data.toJsonTree(),
            "accept_language" to retrieveString("ENGLISH")
        )

        // the login token is left out of the log
        logUnlimited(
            viewModel.socketIO.socket.id() + ", SocketIo, " + eventName,
            request.deepCopy().apply { remove("token") }.toJson()
        )

        // log data with tableId of the event emitted if it is not getGameDiscards
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
            // When hasGameId is false, the gameId argument is an empty string rather than being
            // left out.
            serverLogger(
                "sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )

        // The ack handler does its bookkeeping directly, but every result path goes through
        // runOnMain.
        viewModel.socketIO.socket.emit(eventName, request.toJson(), object : Ack {
            override fun call(vararg args: Any?) {
                // These three steps run before the activity check below, so a late ack still
                // clears the in-progress entry, cancels the timeout runnable and marks the event
                // acked.
                viewModel.eventsInProgress.remove(eventName)
                viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAcked.element = true
                // log data with tableId of the event emitted if it is not getGameDiscards
                if (viewModel.hasTableId(request) && eventName != "getGameDiscards")
                    serverLogger(
                        "acknowledged event name: $eventName",
                        request["data"]["tableId"].string,
                        if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
                    )

                try {
                    // If isStore is false and neither currentActivity nor viewModel.activity is
                    // running, no result task is posted. For example, isStore = false with both
                    // activities stopped returns here, while isStore = true always continues.
                    if (!viewModel.isStore && !(currentActivity?.isRunning == true || (viewModel.activity?.isRunning == true))) return
                    // For an empty ack, LeaveTableCallbackTask gets the callback even when it is
                    // null. If args[0] is null, neither branch runs and nothing is posted.
                    if (args.isEmpty()) {
                        runOnMain(
                            LeaveTableCallbackTask(
                                callback
                            )
                        )

                        // the login token is left out of the log
                        logUnlimited(
                            "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                            request.deepCopy().apply { remove("token") }.toJson()
                        )
                    } else if (args[0] != null) {
                        logUnlimited(
                            "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                            try {
                                // If toString throws, the trace is printed and the literal "null"
                                // is logged instead.
                                args[0].toString()
                            } catch (ex: Exception) {
                                ex.printTrace()
                                "null"
                            }
                        )

                        try {
                            // When callback is null, the parse still runs, so a malformed reply
                            // still reaches the error task, but a good reply posts nothing.
                            val response = gson.fromJson<BaseModel>(args[0].toString())
                            if (callback != null)
                                runOnMain(
                                    LeaveTableResponseTask(
                                        callback,
                                        response,
                                        eventName,
                                        request,
                                        viewModel
                                    )
                                )
                        } catch (ex: Exception) {
                            ex.printTrace()
                            // Receives the raw args so the unparsed reply stays available to the
                            // error task.
                            runOnMain(
                                LeaveTableParseErrorTask(
                                    eventName,
                                    ex,
                                    request,
                                    args,
                                    viewModel
                                )
                            )
                        }
                    }
                } catch (ex: Exception) {
                    // This outer catch covers the activity checks, logging and posting. Its
                    // serverLogger call passes no tableId or gameId, only the crash frame.
                    ex.printStackTrace()
                    serverLogger("sending event ${ex.frameCrash}")
                    runOnMain(
                        LeaveTableSendErrorTask(
                            eventName,
                            ex,
                            request,
                            args,
                            viewModel
                        )
                    )
                }
            }
        })
    }
}
