package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.BaseModel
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

/**
 * Handles the reply to one emitted event and passes it to the optional callback.
 */
class TournamentsGameViewModel33Ack(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAcknowledged: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((Any?) -> Unit)?
) : io.socket.client.Ack {
    /**
     * The bookkeeping below runs before any check, so the event is cleared and marked acknowledged
     * even when the reply is then dropped.
     */
    override fun call(os: Array<Any?>) {
        // Remove the acknowledged event from the in-progress events list
        viewModel.eventsInProgress.remove(eventName)

        // Remove the clearEvent Runnable
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)

        // Mark the result as acknowledged
        isAcknowledged.element = true

        // Acknowledgements for getGameDiscards are never sent to the server log.
        if(viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            // This runs outside the try below, so if data is not an object or tableId is not a
            // string, the exception leaves call(). The gameId falls back to an empty string.
            serverLogger("acknowledged event name: $eventName", request["data"].asJsonObject["tableId"].asString, if (viewModel.hasGameId(request)) request["data"].asJsonObject["gameId"].asString else "")
        }

        // If store mode is off and no activity is running, the reply is dropped and the callback
        // is not invoked.
        try {
            // Check if the application is running or not
            if (!(
                        viewModel.isStore ||
                                (currentActivity != null && currentActivity!!.isRunning()) ||
                                (viewModel.activity != null && viewModel.activity!!.isRunning())
                        )
            ) {
                // The App isn't running, don't do anything
            } else {
                // An empty reply gives the callback null, and the request is logged instead of a
                // reply.
                if (os.isEmpty()) {
                    // No data in the response
                    runOnMain { callback?.invoke(null) }
                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", request.deepCopy().apply { remove("token") }.toJson())
                } else if (os[0] != null) {
                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", try {
                        os[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    })
                    try {
                        // Only the first argument is read and parsed from its string form. A parse
                        // failure gives the callback null.
                        val data: BaseModel = gson.fromJson<BaseModel>(os[0].toString(), object : TypeToken<BaseModel>() {}.type)

                        if (callback != null) {
                            runOnMain {
                                try {
                                    // Exceptions from the callback are only printed and never
                                    // rethrown.
                                    callback?.invoke(data)
                                } catch (e: Exception) {
                                    e.printTrace()
                                    // Failures are not reported further
                                    runOnMain { }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        // The callback receives null when the reply cannot be parsed
                        runOnMain { callback?.invoke(null) }
                    }
                }
            }
        } catch (e: Exception) {
            // Exception occurred while handling the acknowledgement
            e.printTrace()
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain { }
        }
    }
}
