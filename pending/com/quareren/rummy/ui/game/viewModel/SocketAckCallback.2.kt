package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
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
import java.lang.reflect.ParameterizedType
import kotlin.jvm.internal.Ref
import io.socket.client.Ack as AckCallback
import typeutils.isWildcardType
import typeutils.stripWildcards

internal class SocketAckCallback(
    private val socketModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((Any?) -> Unit)?
) : AckCallback {

    /**
     * These bookkeeping steps run before any screen check, so an ack always ends the in-progress
     * entry and the pending clearEvent, even when the callback is never delivered.
     */
    override fun call(vararg args: Any?) {
        socketModel.eventsInProgress.remove(eventName)
        socketModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true
        // getGameDiscards acks are not sent to the server log. A missing gameId is logged as an
        // empty string.
        if (socketModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: " + eventName,
                request["data"]["tableId"].string,
                if (socketModel.hasGameId(request)) {
                    request["data"]["gameId"].string
                } else {
                    ""
                }
            )
        }
        try {
            // The callback is delivered only while the store is active or an activity is running;
            // otherwise the ack is dropped.
            if (
                socketModel.isStore() ||
                currentActivity?.isRunning() == true ||
                socketModel.activity?.isRunning() == true
            ) {
                // With no ack arguments the request is logged in place of a response, and the
                // callback gets null.
                if (args.isEmpty()) {
                    runOnMain(CallbackNotifier(callback))
                    val responseTag = "${socketModel.socketIO.name}, " +
                            "${socketModel.socketIO.socket.id()}, " +
                            "SocketIo:response, " +
                            eventName
                    val message = request.toJson()
                    logUnlimited(responseTag, message)
                } else {
                    val args0 = args[0]
                    // Only the first argument is read; if it is null, nothing is logged and the
                    // callback never runs.
                    if(args0 != null) {
                        val responseTag = "${socketModel.socketIO.name}, " +
                                "${socketModel.socketIO.socket.id()}, " +
                                "SocketIo:response, " +
                                eventName
                        // If toString throws, the literal "null" is logged instead.
                        val responseString = try {
                            args0.toString()
                        } catch (e: Exception) {
                            e.printTrace()
                            "null"
                        }
                        logUnlimited(responseTag, responseString)
                        try {
                            val type = ResponseJsonType().type
                            // Parameterized types with only wildcard arguments are read as their raw type
                            val rawType = if (type is ParameterizedType && type.isWildcardType()) {
                                type.rawType
                            } else {
                                type.stripWildcards()
                            }
                            // A parse failure skips the callback and goes to
                            // EventResponseErrorRunnable.
                            val r: JsonElement = gson.fromJson(args0.toString(), rawType)
                            callback?.let {
                                runOnMain(
                                    ResponseInvokeRunnable(
                                        it,
                                        r,
                                        eventName,
                                        request,
                                        socketModel
                                    )
                                )
                            }
                        } catch (ex: Exception) {
                            ex.printTrace()
                            runOnMain(
                                EventResponseErrorRunnable(
                                    eventName,
                                    ex,
                                    request,
                                    args,
                                    socketModel
                                )
                            )
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Catches anything thrown outside payload parsing, including the screen checks and
            // logging.
            ex.printTrace()
            serverLogger("sending event " + ex.frameCrash())
            runOnMain(
                EventSendErrorRunnable(
                    eventName,
                    ex,
                    request,
                    args,
                    socketModel
                )
            )
        }
    }
}
