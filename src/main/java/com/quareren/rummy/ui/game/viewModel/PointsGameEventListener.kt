/*
 * Socket.IO listener for one points game event. It reads the first payload argument, logs it
 * unless dissableLog is set, and parses JSON object payloads into AnyModel through
 * PointsGameEventType and Gson. The parsed message is logged with the socket id and handed to the
 * main thread wrapped in PointsGameViewModelOnEvent. If that logging or posting throws, the trace
 * is printed and PointsGameEventErrorLogger is posted to the main thread instead.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson
import io.socket.emitter.Emitter as SocketWrapper
import text.StringBuilders
import types.TypeUtils
import java.lang.reflect.ParameterizedType

class PointsGameEventListener(
    private val dissableLog: Boolean,
    private val event: String,
    private val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: PointsGameViewModel
) :
    SocketWrapper.Listener {
        override fun call(args: Array<Any?>) {
            // Calls with no arguments do nothing, and only the first argument is read, through
            // toString, so any extra arguments are dropped.
            if (args.isNotEmpty()) {
                val argument = args[0].toString()
                if (!dissableLog) {
                    StringBuilders.appendAndLog(StringBuilders.builderOf("SocketIo, "), event, argument)
                }
                // Payloads that do not start with "{", such as arrays or plain strings, are
                // skipped without logging an error.
                if (argument.startsWith("{")) {
                    val type = PointsGameEventType().type
                    val classType = if (type is ParameterizedType
                        && TypeUtils.isWildcard(type)
                    )
                        type.rawType
                    else
                        TypeUtils.removeWildcards(type)
                    // Parsing sits outside the try, so malformed JSON throws out of call instead
                    // of reaching the error logger.
                    val message: Any = gson.fromJson<Any>(argument, classType)
                    try {
                        logUnlimited("${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName", message.toJson())
                        runOnMain(PointsGameViewModelOnEvent(message, viewModel))
                    } catch (ex: Exception) {
                        printTrace(ex)
                        runOnMain(PointsGameEventErrorLogger(ex, eventName, message, socketViewModel))
                    }
                }
            }
        }
    }
