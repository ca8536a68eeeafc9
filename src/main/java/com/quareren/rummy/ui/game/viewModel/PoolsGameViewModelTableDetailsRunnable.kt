/*
 * Listens for one socket event and turns each JSON-object payload into TableDetails for the pools
 * game view model, in the same way as the quiet variant. When both decode attempts fail, this
 * version also writes the failure to the error log. The flow is: clear old listeners, log the raw
 * text, parse it into AnyModel, then decode info table on the main thread.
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
 * The constructor takes the socket holder, the event to handle and the view model whose
 * _tableDetails is overwritten on each successful decode.
 */
class PoolsGameViewModelTableDetailsRunnable(val socketViewModel: SocketIOViewModel, val eventName: String, val viewModel: PoolsGameViewModel):
    Runnable {
    override fun run() {
        // Dropping all prior listeners for eventName first means repeated runs never stack
        // handlers that would decode each payload several times.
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
                val mainModel = gson.fromJson<AnyModel>(raw)
                try {
                    "${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName"
                        .logUnlimited(mainModel.toJson())
                    // The view-model write is posted to the main thread since socket callbacks run
                    // on the client's own thread.
                    runOnMain {
                        viewModel._tableDetails.value = try {
                            // An object or array table is used directly, while a string such as
                            // "{\"seat\":2}" is first converted into a tree with toJsonTree. Gson
                            // then maps the result onto TableDetails.
                            mainModel.info["table"].run { if (isJsonObject || isJsonArray) this else toJsonTree(this.string) }
                                .run {
                                    gson.fromJson<TableDetails>(this)
                                }
                        } catch (e: Exception) {
                            try {
                                // This second attempt hands the untouched element straight to
                                // Gson, covering inputs where the string path threw.
                                gson.fromJson<TableDetails>(mainModel.info["table"])
                            } catch (e2: Exception) {
                                // If that fails too, the current details are kept.
                                e2.printTrace()
                                "receiving event in socket view model ${e2.message}"
                                    .logError()
                                // Returning from runOnMain abandons the assignment, so observers
                                // keep seeing the previous table details.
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
