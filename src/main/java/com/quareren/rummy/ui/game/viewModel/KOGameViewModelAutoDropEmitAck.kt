/*
 * Handles the server's reply to an auto-drop emit. It first clears the event's pending state.
 * Then, only while the view model is a store or an activity is running, it passes the reply to the
 * caller's callback on the main thread. An empty reply calls back with null, and a non-null first
 * value is parsed as BaseModel and passed on. A null first value leads to nothing further.
 * Failures are traced and posted to the error runnables on the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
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
import io.socket.client.Ack as AckCallback

class KOGameViewModelAutoDropEmitAck(
    val viewModel: SocketIOViewModel,
    val eventName: String,
    val clearEvent: Runnable,
    val isAckledge: Ref.BooleanRef,
    val request: JsonObject,
    val callback: ((Any?) -> Unit)?
): AckCallback {

    override fun call(vararg values: Any?) {
        // These three steps run before the activity check. So an ack that arrives with no running
        // screen still removes the event from eventsInProgress, cancels the pending clearEvent
        // post on socketHandler and sets isAckledge to true.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true

        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }

        try {

            // When none of these holds, the reply is dropped and callback is never called.
            if (viewModel.isStore || currentActivity?.isRunning() == true || viewModel.activity?.isRunning() == true) {

                if (values.isEmpty()) {

                    runOnMain(
                        KOGameViewModelAutoDropEmitCallback(
                            callback
                        ))
                    // The auth token is left out of the log output
                    logUnlimited(
                        "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                        request.deepCopy().apply { remove("token") }.toJson()
                    )

                } else if (values[0] != null) {
                    // Logging must not fail the handler: if toString throws, the text "null" is
                    // logged instead.
                    logUnlimited("${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName", try {
                        values[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    })

                    try {
                        // A parse failure is traced and posted as ParseError rather than reaching
                        // the callback. With a null callback the reply is still parsed and logged,
                        // but it is not dispatched.
                        val r = gson.fromJson<BaseModel>(values[0].toString())
                        callback?.let {
                            runOnMain(
                                KOGameViewModelAutoDropEmitRunCallback(
                                    it,
                                    r,
                                    eventName,
                                    request,
                                    viewModel
                                ))
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain(
                            KOGameViewModelAutoDropEmitParseError(
                                eventName,
                                e,
                                request,
                                values,
                                viewModel
                            ))
                    }
                }
            }
        } catch (e: Exception) {
            // Catches anything thrown in the guarded block, including the activity checks and
            // runOnMain calls. It traces the exception, sends the e.frameCrash() text to
            // serverLogger and posts OuterError.
            e.printTrace()
            serverLogger("sending event ${e.frameCrash()}")
            runOnMain(
                KOGameViewModelAutoDropEmitOuterError(
                    eventName,
                    e,
                    request,
                    values,
                    viewModel
                ))
        }
    }

}
