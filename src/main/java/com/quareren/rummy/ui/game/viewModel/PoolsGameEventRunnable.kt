/*
 * Registers a socket listener for one event name. The listener parses JSON object payloads into
 * AnyModel and hands each one to PoolsGameViewModelEventLambda through runOnMain. Calling off
 * before on removes listeners already bound to that name, so a repeated run does not stack
 * handlers.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.emitter.Emitter
import com.github.salomonbrys.kotson.typeToken
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.e
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson

/**
 * Same listener setup as SocketOnEventRunnable, but the parsed model goes to PoolsGameViewModelEventLambda.
 */
class PoolsGameEventRunnable(private val socketViewModel: SocketIOViewModel, private val eventName: String, private val poolsViewModel: PoolsGameViewModel) : Runnable {
    override fun run() {
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(
            eventName,
            object : Emitter.Listener {
                // Constant false, so every received payload is logged in raw form.
                private val KLoggersDissable = false
                override fun call(vararg args: Any) {
                    // Events with no arguments are dropped.
                    if (args.isNotEmpty()) {
                        val datas = args[0].toString()

                        if (!KLoggersDissable) {
                            logUnlimited("SocketIo, $eventName", datas)
                        }

                        // Only payloads beginning with '{' are parsed; arrays, plain strings and
                        // other values are ignored.
                        if (datas.startsWith("{")) {
                            val anyModel = gson.fromJson<AnyModel>(datas, typeToken<AnyModel>())
                            try {
                                logUnlimited("${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName", anyModel.toJson())

                                runOnMain(PoolsGameViewModelEventLambda(anyModel, poolsViewModel))
                            } catch (e: Exception) {
                                e.printTrace()
                                // The failure is reported through runOnMain as an error log line.
                                runOnMain {
                                    "receiving event in socket view model $e".e()
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}
