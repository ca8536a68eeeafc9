/*
 * Handles the server's acknowledgement of one emitted event. It first marks the event as no longer
 * pending. Then, if a screen can still take the result, it parses the first ack argument with gson
 * and hands the result to the caller's callback on the main thread. The request built by
 * GetMyCardsEmit is kept only for logging and for the crash handler. eventsInProgress, the socket
 * handler and isAckledge are shared with the code that emitted the event, so they are updated
 * before any early return.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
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
import io.socket.client.Ack as AckCallback
import text.StringBuilders
import types.TypeUtils
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref

class GetMyCardsAck(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((Any?) -> Unit)?,
) : AckCallback {
    override fun call(vararg args: Any?) {
        // These three steps run before the running-screen check. A dropped response therefore
        // still clears the in-progress entry, cancels the pending clearEvent on the socket handler
        // and sets the shared flag to true.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true


        // Only requests whose data carries a tableId go to the server log, and getGameDiscards
        // never does; a missing gameId is logged as an empty string.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
            )
        }

        try {
            // Drop the response when no screen is running to handle it.
            if (!viewModel.isStore && currentActivity?.let { it.isRunning } != true && (viewModel.activity == null || viewModel.activity?.isRunning == false)) {
                // Example: isStore false, currentActivity null and viewModel.activity null return
                // here, and the callback is never called.
                return
            }
            if (args.isEmpty()) {
                // Empty args give the callback null. The logged request is a copy with token
                // removed, so the request object itself keeps its token.
                runOnMain(GetMyCardsNullCallback(callback))
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    request.deepCopy().apply { remove("token") }.toJson()
                )
            } else if (args[0] != null) {
                // Reached only when args[0] is non-null; a null first argument leaves the callback
                // uncalled and logs nothing.
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    try {
                        // If toString throws, the trace is printed and the log shows "null" in
                        // place of the body.
                        args[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    }
                )

                try {
                    val type = GetMyCardsResponseType().type
                    // Wildcard-only parameterized types are read as their raw type.
                    val rawType =
                        if (type is ParameterizedType && TypeUtils.isWildcard(type)) type.rawType
                        else TypeUtils.removeTypeWildcards(type)
                    // Any gson failure here, including a body that does not fit the model, gives the
                    // callback null rather than going to the outer catch.
                    val data: Any = gson.fromJson(
                        args[0].toString(),
                        rawType
                    )
                    // With no callback the body is still parsed, so a failure is only printed and
                    // nothing is dispatched.
                    if (callback != null) {
                        runOnMain(
                            GetMyCardsDispatch(
                                callback,
                                data,
                                eventName,
                                request,
                                viewModel
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printTrace()
                    runOnMain { callback?.invoke(null) }
                }
            }
        } catch (e: Exception) {
            // Only failures outside the inner parse block, such as in the screen check or the
            // logging, reach here. They are logged with frame details and passed to
            // GetMyCardsCrash on the main thread.
            serverLogger(StringBuilders.exceptionBuilder(e, "sending event ").append(e.frameCrash()).toString())
            runOnMain(
                GetMyCardsCrash(
                    eventName,
                    e,
                    request,
                    args,
                    viewModel
                )
            )
        }
    }

}
