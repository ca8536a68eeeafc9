/*
 * Subscribes to one socket event and turns each incoming message into work on the main thread. The
 * message's first argument is logged raw. If it is an object, it is parsed into a SocketPayload,
 * logged in full with the socket id, and handed to SocketPayloadRunnable. An exception from that
 * logging or posting posts SocketPayloadErrorRunnable instead.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson

class SocketSubscribeRunnable(
    val socketModel: SocketIOViewModel,
    val eventName: String,
    val viewModel: PoolsGameViewModel
) : Runnable {
    override fun run() {
        // Drop any previous listener so the event is handled only once
        socketModel.socketIO.socket.off(eventName)
        socketModel.socketIO.socket.on(eventName) { o ->
            if (o.isNotEmpty()) {
                val json = o[0].toString()
                // With disableLog fixed at false, every message's raw text is logged.
                val disableLog = false
                if (!disableLog) {
                    log("SocketIo, $eventName", json)
                }
                // Only text beginning with "{" is parsed; arrays, plain strings and other values
                // get no further handling.
                if (json.startsWith("{")) {
                    val fromJsonObject = gson.fromJson<SocketPayload<*>>(json)
                    try {
                        logUnlimited(
                            "${socketModel.socketIO.socket.id()}, SocketIo, $eventName",
                            fromJsonObject.toJson()
                        )
                        runOnMain(SocketPayloadRunnable(fromJsonObject, viewModel))
                    } catch (ex: Exception) {
                        ex.printTrace()
                        runOnMain(
                            SocketPayloadErrorRunnable(
                                ex,
                                eventName,
                                fromJsonObject,
                                socketModel
                            )
                        )
                    }
                }
            }
        }
    }
}
