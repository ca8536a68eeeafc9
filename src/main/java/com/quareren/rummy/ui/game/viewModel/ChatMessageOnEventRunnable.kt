/*
 * Listens on the socket for one event and passes each JSON object it receives to the game view
 * model as the latest chat message. Each run first removes any listeners already on that event
 * name, so running it again still leaves one handler. Each payload is logged, parsed into an
 * AnyModel and posted on the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.log

import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson
import io.socket.emitter.Emitter as SocketWrapper

class ChatMessageOnEventRunnable(
    private var socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val gameViewModel: GameViewModel
) : Runnable {
    override fun run() {

        // Drop any earlier listener before registering a new one
        socketViewModel.socketIO.socket.off(eventName)
        val dissableLog = false
        // Only the first argument of each emission is read; emissions with no arguments are
        // ignored.
        socketViewModel.socketIO.socket.on(
            eventName, SocketWrapper.Listener { args ->
                if (args.isNotEmpty()) {
                    val json = args[0].toString()
                    if (!dissableLog) log("SocketIo, $eventName", json)
                    // Arrays, plain strings and other payloads that do not start with a brace are
                    // skipped without any update.
                    if (json.startsWith("{")) {
                        val model = gson.fromJson<AnyModel>(json)
                        try {
                            logUnlimited("${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName", model.toJson())
                            // The socket calls this listener off the main thread, so the
                            // assignment is moved to the main thread.
                            runOnMain {
                                gameViewModel._chatMessage.data = model
                            }
                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain {
                                log("receiving event in socket view model ", e.message ?: "null")
                            }
                        }
                    }

                }
            })
    }
}
