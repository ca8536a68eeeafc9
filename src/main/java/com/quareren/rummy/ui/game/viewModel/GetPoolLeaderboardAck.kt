/*
 * Receives the server's acknowledgement for a pool leaderboard request and clears the event's
 * pending state. While a screen can use the result, it parses the first ack argument as
 * PoolLeaderboard and dispatches it to the callback on the main thread. Each failure goes to its
 * own main-thread handler. A bad body goes to GetPoolLeaderboardParseError, an exception from the
 * callback goes to GetPoolLeaderboardDispatchError through the dispatcher, and other failures go
 * to GetPoolLeaderboardCrash. It shares eventsInProgress, the socket handler and isAckledge with
 * the code that emitted the event.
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

class GetPoolLeaderboardAck(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    private val callback: ((Any?) -> Unit)?,
) : AckCallback {
    override fun call(vararg args: Any?) {
        // Done before any check that can return, so even a dropped or failed response ends the
        // pending state and stops clearEvent from running later.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        isAckledge.element = true

        // getGameDiscards is never server-logged, and a missing gameId is logged as an empty
        // string.
        if (viewModel.hasTableId(request) && eventName != "getGameDiscards") {
            serverLogger(
                "acknowledged event name: $eventName",
                request["data"]["tableId"].string,
                if (viewModel.hasGameId(request)) request["data"]["gameId"].string else "",
            )
        }

        try {
            // Drop the response when no screen is running to handle it.
            if (!viewModel.isStore && currentActivity?.let { it.isRunning } != true && (viewModel.activity == null || viewModel.activity?.isRunning == false)) {
                // Example: isStore false, currentActivity not running and viewModel.activity null
                // return here, with no callback and no response log.
                return
            }

            if (args.isEmpty()) {
                // An ack with no arguments gives the callback null through
                // GetPoolLeaderboardNullCallback.
                runOnMain(GetPoolLeaderboardNullCallback(callback))
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    request.deepCopy().apply { remove("token") }.toJson(),
                )
            } else if (args[0] != null) {
                // A null first argument skips this branch, so neither the log nor the callback
                // happens.
                logUnlimited(
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName",
                    try {
                        args[0].toString()
                    } catch (e: Exception) {
                        e.printTrace()
                        "null"
                    },
                )

                try {
                    val type = GetPoolLeaderboardResponseType().type
                    // Wildcard-only parameterized types are read as their raw type.
                    val rawType =
                        if (type is ParameterizedType && TypeUtils.isWildcard(type)) type.rawType
                        else TypeUtils.removeTypeWildcards(type)
                    // Unlike GetMyCardsAck, a parse failure here does not hand null to the
                    // callback; it goes to GetPoolLeaderboardParseError together with the raw
                    // args.
                    val data: Any =
                        gson.fromJson(
                            args[0].toString(),
                            rawType,
                        )
                    // With no callback, the parsed data is discarded.
                    if (callback != null) {
                        runOnMain(
                            GetPoolLeaderboardDispatch(
                                callback,
                                data,
                                eventName,
                                request,
                                viewModel,
                            ),
                        )
                    }
                } catch (e: Exception) {
                    e.printTrace()
                    runOnMain(
                        GetPoolLeaderboardParseError(
                            eventName,
                            e,
                            request,
                            args,
                            viewModel,
                        ),
                    )
                }
            }
        } catch (e: Exception) {
            // Reached by failures outside the parse block, such as in the screen check or the
            // logging.
            serverLogger(StringBuilders.exceptionBuilder(e, "sending event ").append(e.frameCrash()).toString())
            runOnMain(
                GetPoolLeaderboardCrash(
                    eventName,
                    e,
                    request,
                    args,
                    viewModel,
                ),
            )
        }
    }
}
