/*
 * Does the same acknowledgement handling as the variant above, but with inline lambdas in place of
 * named callback classes, and it parses responses as BaseModel. On each ack it removes the event
 * from eventsInProgress, cancels the clearEvent runnable, sets the shared flag and logs tables
 * other than getGameDiscards. Then, unless no activity is running outside store mode, it logs and
 * parses the first argument and delivers the result on the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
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
import gsontypes.isList
import gsontypes.unwrap
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

class PointsGameViewModel20AckCallback(
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val request: JsonObject,
    val callback: ((Any?) -> Unit)?
) : Ack {
    override fun call(vararg os: Any?) {
        // These three steps run before the activity check, so the event stops counting as in
        // progress even if the response is ignored.
        viewModel.eventsInProgress.remove(eventName)

        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true

        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"],
                if (viewModel.hasGameId(request)) request["data"]["gameId"] else ""
            )
        }

        try {
            if (!viewModel.isStore) {
                // Outside store mode, the response is used only if the current activity or the
                // view model's own activity is running; either one is enough.
                if (!(currentActivity?.isRunning() == true || viewModel.activity?.isRunning() == true)) {
                    return
                }
            }

            // With no ack arguments, the callback still gets null so the caller is not left
            // waiting; the request rather than a response is logged.
            if (os.isEmpty()) {
                runOnMain {
                    callback?.invoke(null)
                }
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    request.toJson()
                )
            } else if (os[0] != null) {
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    try {
                        // The toString call is guarded, so a failure while logging prints the
                        // trace and logs "null" in its place.
                        os[0].toString()
                    } catch (e: Exception) {
                        printTrace(e)
                        "null"
                    }
                )
                try {
                    // Parameterized types with wildcards are parsed by their raw type
                    val type: Type = object : TypeToken<BaseModel>() {}.type
                    val rawType: Type = if (type is ParameterizedType && type.isList()) type.rawType else type.unwrap()
                    val response: Any = gson.fromJson(os[0].toString(), rawType)
                    // Without a callback the response is parsed and logged but not delivered.
                    if (callback != null) runOnMain {
                        try {
                            callback(response)
                        } catch (e: Exception) {
                            printTrace(e)
                            runOnMain { }
                        }
                    }
                } catch (e: Exception) {
                    printTrace(e)
                    runOnMain { }
                }
            }
        } catch (e: Exception) {
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain { }
        }
    }
}
