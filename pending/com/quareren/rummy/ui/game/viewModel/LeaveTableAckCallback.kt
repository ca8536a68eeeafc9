package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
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

/**
 * Handles the server's answer to one emitted event: marks it acknowledged, logs it, and hands the
 * parsed response to the callback on the main thread.
 */
class LeaveTableAckCallback(
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((BaseModel?) -> Unit)?
) : Ack {
    override fun call(vararg os: Any?) {
        // These run before any check, so the event is freed and clearEvent is cancelled even when
        // the response is then dropped.
        model.eventsInProgress.remove(eventName)
        model.socketIO.socketHandler.removeCallbacks(clearEvent)
        // isAckledge is shared with the emitter; setting it records that an answer arrived.
        isAckledge.element = true

        // getGameDiscards is never logged to the server, and requests without a tableId are
        // skipped too.
        if (model.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: " + eventName,
                request["data"]["tableId"].string,
                if (model.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }
        try {
            // The response is only handled while the store or a running activity can take it
            if (model.isStore() || currentActivity!=null && currentActivity!!.isRunning || model.activity!=null && model.activity!!.isRunning) {
                // An answer with no arguments is not parsed; LeaveTableNotifyRunnable passes it
                // on. A null first argument falls through, so nothing is logged or delivered.
                if (os.isEmpty()) {
                    runOnMain(
                        LeaveTableNotifyRunnable(
                            callback
                        )
                    )
                    // The auth token is left out of the logged copy of the request
                    logUnlimited(
                        model.socketIO.name + ", " + model.socketIO.socket.id() + ", SocketIo:response, " + eventName,
                        request.deepCopy().apply { remove("token") }.toJson()
                    )
                } else if (os[0] != null) {
                    logUnlimited(
                        model.socketIO.name + ", " + model.socketIO.socket.id() + ", SocketIo:response, " + eventName,
                        try {
                            os[0].toString()
                        }catch (ex: Exception){
                            ex.printTrace()
                            "null"
                        }
                    )
                    try {
                        // A body that fails to parse as BaseModel gives the callback null
                        // instead. With a null callback the parsed result is dropped.
                        val r = gson.fromJson<BaseModel>(os[0].toString())
                        if (callback != null) {
                            runOnMain(
                                LeaveTableCallbackRunnable(
                                    callback,
                                    r,
                                    eventName,
                                    request,
                                    model
                                )
                            )
                        }

                    } catch (ex: Exception) {
                        ex.printTrace()
                        runOnMain { callback?.invoke(null) }
                    }
                }
            }
        } catch (ex: Exception) {
            // Catches failures in the checks and logging above; parse errors are handled by the
            // inner catch.
            serverLogger("sending event " + ex.frameCrash())
            runOnMain(
                LeaveTableReceiveErrorRunnable(
                    eventName,
                    ex,
                    request,
                    os,
                    model
                )
            )
        }
    }
}
