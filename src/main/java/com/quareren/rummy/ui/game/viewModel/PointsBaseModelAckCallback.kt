/*
 * Receives the socket.io acknowledgement for one emitted event and hands the reply to the callback
 * decoded as a BaseModel. It works through the same steps as the AnyModel variant. It removes the
 * event from eventsInProgress, cancels the pending clearEvent post, sets the shared acknowledged
 * flag and reports table events. Only then does it decode the reply. Delivery happens on the main
 * thread, and only while model.isStore is true or the current or model activity is running.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import kotlin.jvm.internal.Ref
import io.socket.client.Ack as AckCallback

class PointsBaseModelAckCallback(
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((Any?) -> Unit)?
) : AckCallback {

    override fun call(vararg args: Any?) {
        // The event is released before the running check, so a reply that arrives while no
        // activity is running still frees it.
        model.eventsInProgress.remove(eventName)
        // Removing clearEvent from the handler stops the pending post from running once the server
        // has answered.
        model.socketIO.socketHandler.removeCallbacks(clearEvent)
        // The flag is set through a Ref, so the code that created it can read the result.
        isAckledge.element = true
        // Table events are reported except getGameDiscards; a missing gameId is sent as an empty
        // string.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: " + eventName,
                request["data"]["tableId"].asString,
                if (model.hasGameId(request)) request["data"]["gameId"].asString else ""
            )
        }
        try {
            if ((model.isStore) || ((currentActivity?.isRunning() == true) || (model.activity?.isRunning() == true))) {
                // With no arguments, the callback gets null and the log shows the request minus
                // its token. Non-empty args whose first element is null fall through both
                // branches, and nothing is delivered.
                if (args.isEmpty()) {
                    runOnMain {
                        callback?.let { it(null) }
                    }
                    logUnlimited(
                        model.socketIO.name + ", " + model.socketIO.socket.id() + ", SocketIo:response, $eventName",
                        request.deepCopy().apply { remove("token") }.toJson()
                    )
                } else if (args[0] != null) {
                    logUnlimited(
                        model.socketIO.name + ", " + model.socketIO.socket.id() + ", SocketIo:response, $eventName",
                        try {
                            // If toString throws, the log shows "null" and processing still goes
                            // on to parsing.
                            args[0].toString()
                        } catch (exception: Exception) {
                            exception.printTrace()
                            "null"
                        }
                    )

                    try {
                        // The reply text is parsed into BaseModel; on a parse error, the exception
                        // is printed and the callback is not invoked.
                        val response =
                            gson.fromJson<BaseModel>(args[0].toString())

                        callback?.let { r ->
                            runOnMain {
                                try {
                                    // An exception thrown by the callback is caught on the main
                                    // thread and only printed.
                                    r(response)
                                } catch (exception: Exception) {
                                    exception.printTrace()
                                    // no further error handling on the main thread
                                    runOnMain { }
                                }
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printTrace()
                        // no further error handling on the main thread
                        runOnMain { }
                    }
                }
            }
        } catch (exception: Exception) {
            // This catch covers the running check and logging; it sends the message and frame
            // details to the server log.
            serverLogger(
                "sending event " + exception.message + exception.frameCrash()
            )
            // no further error handling on the main thread
            runOnMain { }
        }
    }
}
