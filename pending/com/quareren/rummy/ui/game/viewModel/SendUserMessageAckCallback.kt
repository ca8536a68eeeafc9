/*
 * Handles the server's acknowledgement of one emitted Socket.IO event. It clears the event's
 * in-progress marker and any pending clearEvent run, sets the shared isAckledge flag, and parses
 * the first ack argument into the caller's type with Gson. The parsed value reaches the callback
 * on the main thread through SendUserMessageCallbackRunnable. An empty ack goes to
 * SendUserMessageEmptyRunnable, a parse failure to SendUserMessageErrorRunnable, and any other
 * failure to SendUserMessageFailureRunnable. SendUserMessageRunnable builds this callback with the
 * same request it emits.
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
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import io.socket.client.Ack as AckCallback
import typeutils.TypeUtils

class SendUserMessageAckCallback<T>(
    private val viewModel: SocketIOViewModel,
    private val eventName: String,
    private val clearEvent: Runnable,
    private val isAckledge: Ref.BooleanRef,
    private val request: JsonObject,
    /** T's full type (the caller's `object : TypeToken<T>() {}.type`): T itself is erased here. */
    private val type: Type,
    private val callback: ((T) -> Unit)?
) : AckCallback {

    override fun call(args: Array<out Any?>) {
        // These three steps come before the activity check below, so an ack still clears the
        // in-progress entry and cancels clearEvent even when the response itself is dropped.
        viewModel.eventsInProgress.remove(eventName)
        viewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
        // isAckledge is shared with the code that emitted the event, which can read it to see that
        // the ack arrived.
        isAckledge.element = true

        // Logged only when the request's data carries a tableId; gameId is sent as an empty string
        // when it is absent.
        if(viewModel.hasTableId(request) && eventName != "getGameDiscards")  "acknowledged event name: $eventName".serverLogger(
            request["data"]["tableId"].string,
            if(viewModel.hasGameId(request)) request["data"]["gameId"].string else ""
        )
        try {
            // Unless isStore is set, the response is dropped with no callback when neither
            // currentActivity nor viewModel.activity is running.
            if((!viewModel.isStore && (currentActivity?.isRunning() != true && viewModel.activity?.isRunning() != true))) return
            if (args.isEmpty()) {
                runOnMain(
                    SendUserMessageEmptyRunnable(
                        callback
                    )
                )
                "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName"
                    .logUnlimited(request.toJson())
            } else {
                // A null first argument gets no callback and no error task.
                if (args[0] != null) {
                    "${viewModel.socketIO.name}, ${viewModel.socketIO.socket.id()}, SocketIo:response, $eventName"
                        .logUnlimited(try {
                            args[0].toString()
                        } catch (ex: Exception) {
                            ex.printTrace()
                            "null"
                        })
                    try {
                        // For a ParameterizedType such as List<Card> that TypeUtils marks for raw
                        // use, Gson gets only List, so the elements come back as Gson's default
                        // maps rather than Card.
                        val rawType: Type = if (type is ParameterizedType && TypeUtils.shouldUseRawType(type)) {
                            type.rawType
                        } else {
                            TypeUtils.resolveType(type)
                        }
                        val data: T = gson.fromJson<T>(
                            args[0].toString(),
                            rawType
                        )
                        // With a null callback the answer is still parsed, so a parse failure
                        // still reaches the error task.
                        callback?.run {
                            runOnMain(
                                SendUserMessageCallbackRunnable(
                                    this,
                                    data,
                                    eventName,
                                    request,
                                    viewModel
                                )
                            )
                        }
                    } catch (ex: Exception) {
                        ex.printTrace()
                        runOnMain(
                            SendUserMessageErrorRunnable(
                                eventName,
                                ex,
                                request,
                                args,
                                viewModel
                            )
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            // Reached by failures outside the parse block, such as in logging or in the activity
            // check.
            ex.printTrace()
            "sending event ${ex.frameCrash()}".serverLogger()
            runOnMain(
                SendUserMessageFailureRunnable(
                    eventName,
                    ex,
                    request,
                    args,
                    viewModel
                )
            )
        }
    }

}
