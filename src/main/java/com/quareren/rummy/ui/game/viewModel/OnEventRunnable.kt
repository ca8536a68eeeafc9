/*
 * Listens on the socket for one named event and forwards each JSON object payload into the game
 * view model. Running it again replaces the earlier listener, so each event has a single live
 * handler. The payload is parsed on the socket's callback thread, while the model update, or the
 * error report when logging or posting fails, is posted to the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import android.util.Log
import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson

@Suppress("unused")
class OnEventRunnable(val socketIOViewModel: SocketIOViewModel, val eventName: String, val viewModel: KOGameViewModel) : Runnable {
    override fun run() {
        // drop earlier listeners for this event before registering a new one
        (socketIOViewModel.socketIO.socket).off(eventName)

        (socketIOViewModel.socketIO.socket).on(eventName) { args ->

            if (args.isNotEmpty()) {
                // Only the first argument is inspected; any further arguments are ignored.
                val argsString = args[0].toString()
                Log.d("SocketIo, $eventName", argsString)

                // Payloads that are not JSON objects, such as arrays or plain strings, are logged
                // above but never dispatched.
                if (argsString.startsWith("{")) {
                    val any = gson.fromJson<AnyModel>(argsString)
                    try {
                        logUnlimited(socketIOViewModel.socketIO.socket.id() + ", SocketIo, $eventName", any.toJson())

                        runOnMain(ServerEventUpdate(any, viewModel))
                    } catch (e: Exception) {
                        e.printTrace()
                        // Hands the exception, event name, parsed model and socket view model to
                        // SocketErrorLambda on the main thread.
                        runOnMain(SocketErrorLambda(e, eventName, any, socketIOViewModel))
                    }
                }
            }
        }

    }
}
