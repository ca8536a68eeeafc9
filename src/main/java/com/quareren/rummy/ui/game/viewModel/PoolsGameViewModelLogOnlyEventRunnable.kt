/*
 * Binds one socket event to a listener that logs every payload. For payloads that are JSON
 * objects, it parses them into AnyModel and logs the parsed form again, prefixed with the socket
 * id. Running the runnable replaces any listeners already on that event, so it can be re-run to
 * rebind the handler.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logError
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson
import io.socket.emitter.Emitter as SocketWrapper

class PoolsGameViewModelLogOnlyEventRunnable(val socketViewModel: SocketIOViewModel, val eventName: String, val viewModel: PoolsGameViewModel):
    Runnable {
    override fun run() {
        // off removes every listener already bound to eventName, so running this again swaps the
        // handler instead of adding a second one that would log each message twice.
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(eventName, object :
            SocketWrapper.Listener {
            override fun call(vararg args: Any) {
                // The payload arrives as the first listener argument; an event fired with no
                // arguments is ignored.
                if (args.isEmpty())
                    return
                // The first argument is stringified; for a JSON object this yields its text, which
                // the prefix check below depends on.
                val raw = args[0].toString()
                val disableLog = false
                if (!disableLog) {
                    "SocketIo, $eventName${'\n'}$raw"
                        .log()
                }
                // Only JSON objects are parsed
                if (!raw.startsWith("{"))
                    // Arrays, plain strings and numbers stop here after being logged once.
                    return
                // kotson's reified fromJson maps the text onto AnyModel.
                val mainModel = gson.fromJson<AnyModel>(raw)
                try {
                    "${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName"
                        .logUnlimited(mainModel.toJson())
                    runOnMain {
                    }
                } catch (e: Exception) {
                    // Failures while logging or scheduling are printed, then reported on the main
                    // thread rather than escaping the listener.
                    e.printTrace()
                    runOnMain {
                        "receiving event in socket view model ${e.message}"
                            .logError()
                    }
                }
            }
        })
    }
}
