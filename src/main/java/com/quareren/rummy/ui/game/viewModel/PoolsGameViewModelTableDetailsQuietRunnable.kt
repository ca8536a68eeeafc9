/*
 * Binds a socket event to the pools game view model. Each JSON-object payload is logged and parsed
 * into AnyModel. Its info table entry is then decoded into TableDetails and assigned to the view
 * model's _tableDetails inside runOnMain. The decode tries a normalised element first and then the
 * raw element. If both attempts fail, it only prints a stack trace and leaves the previous details
 * in place.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.ui.game.model.TableDetails
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logError
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import io.socket.emitter.Emitter as SocketWrapper

/**
 * socketViewModel supplies the connection, eventName picks the event, and viewModel receives the
 * decoded table details.
 */
class PoolsGameViewModelTableDetailsQuietRunnable(val socketViewModel: SocketIOViewModel, val eventName: String, val viewModel: PoolsGameViewModel):
    Runnable {
    override fun run() {
        // Clearing existing listeners first keeps exactly one handler for this event however often
        // run is called.
        socketViewModel.socketIO.socket.off(eventName)
        socketViewModel.socketIO.socket.on(eventName, object :
            SocketWrapper.Listener {
            override fun call(vararg args: Any) {
                if (args.isEmpty())
                    return
                val raw = args[0].toString()
                val disableLog = false
                if (!disableLog) {
                    "SocketIo, $eventName${'\n'}$raw"
                        .log()
                }
                // Only JSON objects are parsed
                if (!raw.startsWith("{"))
                    return
                // Parsing happens before the try, so the catch below covers only logging and
                // scheduling.
                val mainModel = gson.fromJson<AnyModel>(raw)
                try {
                    "${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName"
                        .logUnlimited(mainModel.toJson())
                    // The assignment is wrapped in runOnMain because the socket client invokes
                    // listeners off the main thread.
                    runOnMain {
                        viewModel._tableDetails.value = try {
                            // The table may arrive as an object or array, or as a string holding
                            // JSON. For example, the string "{\"id\":5}" is a primitive, so its
                            // content goes through toJsonTree to become an object before Gson
                            // reads it.
                            mainModel.info["table"].run { if (isJsonObject || isJsonArray) this else toJsonTree(this.string) }
                                .run {
                                    gson.fromJson<TableDetails>(this)
                                }
                        } catch (e: Exception) {
                            // As a fallback, the table element is decoded as it stands, for cases
                            // where reading it as a string or converting that string threw.
                            try {
                                gson.fromJson<TableDetails>(mainModel.info["table"])
                            } catch (e2: Exception) {
                                e2.printTrace()
                                // Leaving the lambda skips the assignment, so _tableDetails keeps
                                // its last value; unlike the noisier variant, nothing goes to the
                                // error log here.
                                return@runOnMain
                            }
                        }
                    }
                } catch (e: Exception) {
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
