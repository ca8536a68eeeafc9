/*
 * Sends one Socket.IO event when run and handles the server's acknowledgement. It builds a request
 * from the saved login token, the payload as a JSON tree and a language string, then emits it. The
 * caller supplies a clearEvent runnable and a shared BooleanRef. On acknowledgement the event is
 * removed from eventsInProgress, clearEvent is removed from the socket handler's queue and the
 * flag is set. The first ack argument is parsed into AnyModel and passed to the callback on the
 * main thread.
 */
package com.quareren.rummy.ui.game.viewModel

import io.socket.client.Ack
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import kotlin.jvm.internal.Ref

@JvmSuppressWildcards
class ConfirmSplitEmitRunnable : Runnable{
    /**
     * Payload placed under the request's "data" key; it is converted with toJsonTree each time run
     * is called.
     */
    private lateinit var data: Any
    private lateinit var socketViewModel: SocketIOViewModel
    private  var eventName: String = ""
    private var clearEvent:Runnable
    /**
     * Shared with the creator and set to true inside the ack, so code outside this class can see
     * that the server answered.
     */
    private var isAcknowledged:Ref.BooleanRef
    /**
     * Receives the parsed ack on the main thread, or null when the ack has no arguments; may
     * itself be null.
     */
    private var callback: ((Any?) -> Unit)?


    constructor(
        data: Any,
        socketViewModel: SocketIOViewModel,
        eventName: String,
        clearEvent: Runnable,
        isAcknowledged: Ref.BooleanRef,
        callback: ((Any?) -> Unit)?
    ) {
        this.eventName = eventName
        this.clearEvent = clearEvent
        this.callback = callback
        this.isAcknowledged = isAcknowledged
        this.socketViewModel =socketViewModel
        this.data = data

    }

    override fun run() {


        // The token comes from the loginInfo JSON in shared preferences; if the preference is
        // missing or has no token field, the "token" entry is null.
        val request = jsonObject(Pair("token", MyApplication.sharedPreferences.getString(
            "loginInfo",
            null
        )?.let {
            val element: JsonElement? = gson.fromJson<JsonElement>(it)
            element?.get("token")?.string
        }),
            Pair("data", toJsonTree(data)),
            Pair("accept_language", retrieveString("ENGLISH")))

        logUnlimited(socketViewModel.socketIO.socket.id() + ", SocketIo, " + eventName, request.toJson())

        // Server-side logging covers only requests whose data has a table id, and skips
        // getGameDiscards; gameId is added when present, otherwise an empty string is sent.
        if(socketViewModel.hasTableId(request)&&eventName!="getGameDiscards"){
            serverLogger("sending event name: $eventName value: ${request["data"]}",
                request["data"]["tableId"],
                if (socketViewModel.hasGameId(request)) request["data"]["gameId"] else ""
            )
        }
        socketViewModel.socketIO.socket.emit(eventName,request.toJson(), object : Ack{
            override fun call(vararg args: Any?) {

                // These steps run before the activity check below, so the event is cleared and
                // marked acknowledged even when the result is then dropped.
                socketViewModel.eventsInProgress.remove(eventName)
                socketViewModel.socketIO.socketHandler.removeCallbacks(clearEvent)
                isAcknowledged.element = true

                if(socketViewModel.hasTableId(request)&&eventName!="getGameDiscards"){
                    serverLogger("acknowledged event name: $eventName",
                        request["data"]["tableId"],
                        if (socketViewModel.hasGameId(request)) request["data"]["gameId"] else ""
                    )
                }

                try {
                    // Outside store mode, the result is dropped when neither the current activity
                    // nor the view model's activity is running; in store mode the check is
                    // skipped.
                    if (socketViewModel.isStore.not()){
                        if(currentActivity?.isRunning() != true && socketViewModel.activity?.isRunning() != true){
                            return
                        }
                    }

                    // An ack with no arguments still completes the call, and the callback gets
                    // null.
                    if (args.isEmpty()) {
                        runOnMain {
                            callback?.invoke(null)
                        }
                        logUnlimited(
                            socketViewModel.socketIO.name+", "+socketViewModel.socketIO.socket.id() + ", SocketIo:response, " + eventName,
                            request.toJson()
                        )
                    } else {
                        // A null first argument gets no log and no callback.
                        if (args[0] != null) {
                            logUnlimited(
                                socketViewModel.socketIO.name+", "+socketViewModel.socketIO.socket.id() + ", SocketIo:response, " + eventName,
                                try {"${args[0]}"}catch (ex:Exception){ex.printTrace();"null"}
                            )
                            try {
                                // The first argument is turned into a string and parsed as
                                // AnyModel; if parsing fails, the exception is caught below and
                                // the callback is not called.
                                val data: Any? = gson.fromJson<AnyModel>("${args[0]}")

                                callback?.let {
                                    runOnMain {
                                        try {
                                            // An exception thrown by the callback is caught and
                                            // printed here, so it does not leave the main-thread
                                            // task.
                                            it.invoke(data)
                                        }
                                        catch (ex: Exception) {
                                            ex.printTrace()
                                            runOnMain {
                                            }
                                        }

                                    }
                                }

                            } catch (ex: Exception) {
                                ex.printTrace()
                                runOnMain {
                                }
                            }
                        }

                    }
                } catch (ex: Exception) {
                    // Any other failure while handling the ack is sent to serverLogger with the
                    // frameCrash text.
                    serverLogger("sending event " + frameCrash(ex))
                    runOnMain {
                    }
                }
            }

        })
    }


}
