/*
 * Sends nothing itself: it handles the server's Socket.IO acknowledgement for an event emitted by
 * GameDiscardsEmitRunnable. It first clears the view model's pending-event state. Only while the
 * store check passes or an activity is running does it go on. An empty reply posts a plain
 * callback. A non-null first argument is parsed with Gson and passed to a success or failure
 * handler on the main thread.
 */
package com.quareren.rummy.ui.game.viewModel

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
import jsonutil.JsonPaths
import kotlin.jvm.internal.Ref
import io.socket.client.Ack as AckCallback
import stringutil.StringBuilders
import typeutil.TypeUtils

class GameDiscardsEmitAck(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((Any) -> Unit)?
) : AckCallback {
    override fun call(vararg args: Any?) {
        // These three steps run before any check, so the event leaves eventsInProgress, the queued
        // clearEvent is cancelled and the shared isAckledge flag reads true, even if the reply is
        // then ignored.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true
        // Only requests with a tableId reach the server log, and never getGameDiscards. The gameId
        // is sent as an empty string when absent.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                JsonPaths.nestedString(request, "data", "request[\"data\"]", "tableId"),
                if (viewModel.hasGameId(request)) JsonPaths.nestedString(request, "data", "request[\"data\"]", "gameId") else ""
            )
        }
        try {
            // When none of these three checks holds, the reply is dropped and no callback runs.
            if (viewModel.isStore() || currentActivity?.isRunning() == true || viewModel.activity?.isRunning() == true) {
                // An empty ack carries no payload, so the callback runs without parsing, and the
                // request is logged in place of a response.
                if (args.isEmpty()) {
                    runOnMain(GameDiscardsMainCallback(callback))
                    // the login token is left out of the log
                    logUnlimited(
                        viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, " + eventName,
                        request.deepCopy().apply { remove("token") }.toJson()
                    )
                } else if (args[0] != null) {
                    // Reached only for a non-null args[0]. A throwing toString logs "null" and
                    // does not abort the handler.
                    logUnlimited(
                        viewModel.socketIO.name + ", " + viewModel.socketIO.socket.id() + ", SocketIo:response, " + eventName,
                        try {args[0].toString()} catch (e: Exception) {e.printTrace(); "null"}
                    )
                    try {
                        val type = GameDiscardsAckTypeToken().type
                        // Gson gets the raw class when TypeUtils.isWildcard flags a parameterized
                        // type, and the stripped type otherwise.
                        val rawType = if (type is ParameterizedType && TypeUtils.isWildcard(type)) type.rawType else TypeUtils.stripWildcards(type)
                        val response: Any = gson.fromJson(
                            args[0].toString(),
                            rawType
                        )
                        // Without a callback the parsed response is dropped, but malformed JSON
                        // still reaches the failure handler.
                        callback?.also {
                            runOnMain(
                                GameDiscardsAckSuccess(
                                    it,
                                    response,
                                    eventName,
                                    request,
                                    viewModel
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        runOnMain(
                            GameDiscardsAckFailure(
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
        } catch (e: Exception) {
            // Exceptions outside the parse block are sent to the server log with frame details and
            // posted as GameDiscardsAckCrash.
            serverLogger(StringBuilders.messageBuilder(e, "sending event ").append(e.frameCrash()).toString())
            runOnMain(
                GameDiscardsAckCrash(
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
