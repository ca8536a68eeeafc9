package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson
import io.socket.emitter.Emitter as SocketWrapper

/**
 * Keeps one listener per event name on the socket and hands each parsed event to the game view
 * model on the main thread.
 */
class SocketOnEventRunnable(
    private var socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val gameViewModel: GameViewModel
) : Runnable {
    override fun run() {
        // Drop any earlier listener before registering a new one
        socketViewModel.socketIO.socket.off(eventName)
        val dissableLog = false
        socketViewModel.socketIO.socket.on(
            eventName, SocketWrapper.Listener { args ->
                if (args.isNotEmpty()) {
                    val json = args[0].toString()
                    if (!dissableLog) tt("SocketIo, $eventName", json)
                    // Only JSON object payloads are handled; arrays and plain strings are dropped
                    // without notice.
                    if (json.startsWith("{")) {
                        val event = gson.fromJson<SocketEvent>(json)
                        // An exception from logging or posting is reported through OnEventError,
                        // which also runs on the main thread.
                        try {
                            logUnlimited("${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName", event.toJson())
                            runOnMain(OnEventResult(event, gameViewModel))
                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain(
                                OnEventError(
                                    e,
                                    eventName,
                                    event,
                                    socketViewModel
                                )
                            )
                        }
                    }

                }
            })
    }
}
