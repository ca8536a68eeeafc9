/*
 * Handles the server's acknowledgement of one emitted socket event. It clears the event's pending
 * state, logs the acknowledgement, then parses the first ack argument with Gson and hands the
 * result to the optional callback on the main thread. The clearEvent runnable and the shared
 * BooleanRef come from the emitting side, so this ack cancels that runnable and sets the flag
 * before any other work. A parse failure and a failure anywhere in response handling each go to
 * their own main-thread handler.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.google.gson.JsonObject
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

class PointsGameViewModel19AckCallback(
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val request: JsonObject,
    val callback: ((Any?) -> Unit)?
) : Ack {
    override fun call(vararg os: Any?) {

        viewModel.eventsInProgress.remove(eventName)

        // Cancelling clearEvent keeps it from firing after the response has arrived; the flag set
        // next lets other holders of the same Ref see the ack.
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true

        // Only requests that carry a table id are reported, and getGameDiscards never is; gameId
        // falls back to an empty string when absent.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"],
                if (viewModel.hasGameId(request)) request["data"]["gameId"] else ""
            )
        }

        try {
            // The bookkeeping above has already run, so a dropped response still leaves the event
            // cleared and marked acknowledged.
            if (!viewModel.isStore) {
                if ((currentActivity?.isRunning() != true) && viewModel.activity?.isRunning() != true) {
                    return
                }
            }

            // An ack whose first element is null matches neither branch, so no callback runs.
            if (os.isEmpty()) {
                runOnMain(PointsGameViewModel19NotifyNullCallback(callback))
                logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", request.toJson())
            } else if (os[0] != null) {
                logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", try {
                    os[0].toString()
                } catch (e: Exception) {
                    printTrace(e)
                    "null"
                })
                try {
                    // Parameterized types with wildcards are parsed by their raw type
                    val type: Type = PointsGameViewModel19ResponseType().type
                    // A non-list type takes the unwrap path.
                    val rawType: Type = if (type is ParameterizedType && type.isList()) type.rawType else type.unwrap()
                    val response: Any = gson.fromJson(os[0].toString(), rawType)
                    if (callback != null) runOnMain(PointsGameViewModel19ResponseSuccess(callback, response, eventName, request, viewModel))
                } catch (e: Exception) {
                    printTrace(e)
                    // Parse errors are reported here, apart from the outer catch below.
                    runOnMain(PointsGameViewModel19ResponseError(eventName, e, request, os, viewModel))
                }
            }
        } catch (e: Exception) {
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain(PointsGameViewModel19SendError(eventName, e, request, os, viewModel))
        }
    }
}
