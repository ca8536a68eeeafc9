/*
 * Handles the socket.io acknowledgement for one emitted event. It first clears the model's
 * in-progress entry for the event, cancels the pending clearEvent runnable and sets the shared
 * isAckledge flag. Only then does it log and parse the first reply argument into AnyModel, passing
 * that to the callback on the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack as AckCallback
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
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

class SendEventAck(
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((AnyModel?) -> Unit)?
) :
    AckCallback {
    override fun call(vararg os: Any?) {
        // These three steps come before the early return below, so the event is cleared even when
        // nothing is delivered.
        model.eventsInProgress.remove(eventName)
        model.socketIO.socketHandler.removeCallbacks(clearEvent)
        // The caller holds the same ref, so it can see that the acknowledgement arrived.
        isAckledge.element = true
        // The server log gets the table id, plus the game id or an empty string; getGameDiscards
        // acks are not logged here.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            "acknowledged event name: $eventName".serverLogger(
                request["data"]["tableId"].string,
                if (model.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }
        try {
            // Delivery is skipped unless model.isStore is set or either the current activity or
            // the model's activity is running.
            if (!model.isStore && !(currentActivity?.isRunning() == true || model.activity?.isRunning() == true)) return
            // An ack with no arguments still invokes the callback, with null.
            if (os.isEmpty()) {
                runOnMain {
                    callback?.invoke(null)
                }
                // the login token is left out of the logged request
                "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                    request.deepCopy().apply { remove("token") }.toJson()
                )
            } else if (os[0] != null) {
                "${model.socketIO.name}, ${model.socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                    try {
                        // If toString throws, the string "null" is logged instead.
                        os[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    }
                )
                try {
                    // Only the first argument is parsed. If parsing fails, the callback is never
                    // invoked.
                    gson.fromJson<AnyModel>(os[0].toString()).apply {
                        callback?.let {
                            runOnMain {
                                try {
                                    it(this)
                                } catch (e: Exception) {
                                    e.printTrace()
                                    runOnMain {  }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printTrace()
                    runOnMain {  }
                }
            }
        } catch (e: Exception) {
            "sending event ${e.frameCrash()}".serverLogger()
            runOnMain {  }
        }
    }

}
