/*
 * Handles the server's reply to one Socket.IO event sent by the view model. It first drops the
 * event from the in-progress set, removes clearEvent from the socket handler and sets the shared
 * acknowledged flag. It then parses the first reply argument into an AnyModel and passes it to the
 * optional callback on the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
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

class ResponseAckCallback(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((AnyModel?) -> Unit)?,
) : Ack {
    override fun call(vararg data: Any?) {
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        // Whoever holds the same BooleanRef can see from this that the reply arrived.
        isAckledge.element = true
        // Replies to getGameDiscards are not sent to the server log, and tableId and gameId are
        // read from the request's data object.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger("acknowledged event name: $eventName", "${request["data"]["tableId"]}", if (viewModel.hasGameId(request)) "${request["data"]["gameId"]}" else "")
        }
        try {
            // Returns before any logging or callback unless isStore is set or either activity is
            // running.
            if (!viewModel.isStore && currentActivity?.isRunning() != true && viewModel.activity?.isRunning() != true) {
                return
            }
            // An acknowledgement with no arguments still calls the callback, with null.
            if (data.isEmpty()){
                runOnMain{ callback?.invoke(null) }
                // the auth token is left out of the logged copy of the request
                logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", request.deepCopy().apply { remove("token") }.toJson())
            } else data[0]?.let {
                logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", try {
                    it.toString()
                } catch (e: Exception) {
                    e.printTrace()
                    "null"
                })
                try {
                    // If parsing fails, the trace is printed and the callback is not called.
                    val anyModel = gson.fromJson<AnyModel>(it.toString())
                    if(callback!=null){
                        runOnMain{
                            // The callback runs later on the main thread, outside the surrounding
                            // try, so its exceptions are caught here.
                            try{
                                callback.invoke(anyModel)
                            } catch (e: Exception) {
                                e.printTrace()
                                runOnMain {}
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printTrace()
                    runOnMain {}
                }
            }
        } catch (e: Exception) {
            serverLogger("sending event ${e.message}${e.frameCrash()}")
            runOnMain {}
        }
    }
}
