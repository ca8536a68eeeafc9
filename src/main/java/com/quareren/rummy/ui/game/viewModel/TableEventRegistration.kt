/*
 * Subscribes a socket listener that parses each JSON-object payload into an AnyModel. It logs the
 * payload, then passes the model to KOGameViewModelEventHandler on the main thread. Payloads whose
 * text does not start with "{" are logged and dropped.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.log

import io.socket.emitter.Emitter
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson

class TableEventRegistration(
    val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    val gameViewModel: KOGameViewModel,
) : Runnable {
    override fun run() {
        // Existing listeners for this event name are removed first, so running this more than once
        // leaves only one handler.
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(eventName, object : Emitter.Listener {
            override fun call(vararg args: Any) {
                if (args.isNotEmpty()) {
                    // Only the first listener argument is used; its string form serves both as the
                    // log text and as the JSON source.
                    val log = args[0].toString()
                    val disableLog = false
                    if (!disableLog) log("SocketIo, $eventName", log)
                    if (log.startsWith("{")) {
                        val value: AnyModel = gson.fromJson(log, object : TypeToken<AnyModel>() {}.type)
                        try {
                            val builder = StringBuilder()
                            builder.append(socketViewModel.socketIO.socket.id()).append(", SocketIo, ").append(eventName)
                            logUnlimited(builder.toString(), value.toJson())
                            // The handler call has its own try inside the main-thread block,
                            // because the outer try has already returned by the time this block
                            // runs.
                            runOnMain {
                                try {
                                    KOGameViewModelEventHandler(value, gameViewModel).invoke()
                                } catch (ex: Exception) {
                                    printTrace(ex)
                                    log("receiving event in socket view model ", ex.message ?: "null")
                                }
                            }
                        } catch (ex: Exception) {
                            // This catch covers failures in the socket id lookup and payload
                            // logging that happen before dispatch.
                            printTrace(ex)
                            runOnMain {
                                log("receiving event in socket view model ", ex.message ?: "null")
                            }
                        }
                    }
                }
            }
        })
    }
}
