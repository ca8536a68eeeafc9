/*
 * Wraps a shared socket instance so view models can send request events and subscribe to server
 * events, with responses parsed by Gson into the reified type and callbacks run on the main
 * thread. emit first tries to claim the event name in eventsInProgress, then builds each request
 * on the socket's executor with the stored login token and the serialized data. If no
 * acknowledgement arrives within retryFor, it sends the request once more. A claimed name is
 * released by the first ack, by a 7-second handler timer, or by a dropped connection. on replaces
 * any listener already registered for an event name.
 */
package com.quareren.rummy.base

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isActivityRunning
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.socket.SocketIoInstance
import io.socket.client.Ack
import io.socket.emitter.Emitter
import java.util.Collections

/**
 * Socket IO view methods
 *
 * @property socketIO socket instance used to emit and listen to events
 *
 */
open class SocketIOViewModel(val socketIO: SocketIoInstance) : BaseViewModel(),
    SocketIoInstance.SocketConnectionChangeListener {
    /**
     * Names of events sent but not yet acknowledged. It is synchronized because the executor, the
     * socket handler and ack callbacks all touch it.
     */
    val eventsInProgress: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())
    var previousSocketResponseReceivedAt = 0L
    /**
     * Falls back to an empty string when the activity is not running, so callers get "" instead of
     * a failing lookup.
     */
    fun getString(id: Int): String {
        var string = ""
        if (activity.isActivityRunning) {
            string = activity!!.getString(id)
        }
        return string
    }

    override fun connectionUnavailable(reason: String) {
        // Pending acks are abandoned when the connection drops, so the names are released and the
        // same events can be emitted again.
        eventsInProgress.clear()
    }

    override fun connectionAvailable() {}

    override fun reconnected() {}

    init {
        // Registering here is what makes connectionUnavailable clear eventsInProgress.
        socketIO.addSocketChangeListener(this)
    }

    /**
     * Emit an event to socket server with accept_language,token,request [data]
     *
     * @param T type of the event response
     * @param eventName emitting event name
     * @param data that is send as request for this event
     * @param retryFor if acknowledgement not received with in this [retryFor], the event is sent again
     * @param callback handle the event response from socket server
     */
    inline fun <reified T> emit(
        eventName: String,
        data: Any,
        retryFor: Long = 7000L,
        noinline callback: ((T?) -> Unit)? = null
    ) {
        val socket = socketIO
        socket.connect()
        // If an emit with the same name is still pending, this call is dropped and its callback
        // never runs. For example, calling emit("x") twice in a row sends only once.
        if (!eventsInProgress.add(eventName)) {
            return
        }
        // avoids possibility if ACK is not sent from server side
        val clearEvent = Runnable { eventsInProgress.remove(eventName) }
        // This delay is fixed at 7000 ms whatever retryFor is, so a pending name is released after
        // 7 seconds even when no ack has arrived.
        socketIO.socketHandler.postDelayed(clearEvent, 7000)
        // The first ack sets this flag, and the retry timer reads it to decide whether to resend.
        var isAckledge = false
        val emitRunnable = Runnable {
            // Login info is read on every run, so the resend picks up a token stored after the
            // first send. The token is null when no login info is stored.
            val loginInfo: JsonElement? = MyApplication.sharedPreferences.getString("loginInfo", null)
                ?.let { gson.fromJson<JsonElement>(it) }
            val request: JsonObject = jsonObject(
                "token" to loginInfo?.asJsonObject?.get("token")?.string,
                "data" to data.toJsonTree(),
                "accept_language" to retrieveString("ENGLISH"),
            )
            "${socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(request.deepCopy().apply { remove("token") }.toJson())
            // Server logging happens only when data carries a non-null tableId. The gameId is
            // optional and is passed as "" when absent.
            if (hasTableId(request) && eventName != "getGameDiscards") {
                serverLogger(
                    "sending event name: $eventName value: ${request["data"]}",
                    request["data"]["tableId"].string,
                    if (hasGameId(request)) request["data"]["gameId"].string else ""
                )
            }
            // The request goes out as a JSON string, not as a JSON object.
            socketIO.socket.emit(
                eventName,
                request.toJson(),
                Ack {
                    // Only the first ack of this request is handled.
                    if (isAckledge) return@Ack
                    // Releasing the name and cancelling the 7-second timer lets a new emit with
                    // the same name go out at once.
                    eventsInProgress.remove(eventName)
                    socketIO.socketHandler.removeCallbacks(clearEvent)
                    isAckledge = true
                    if (hasTableId(request) && eventName != "getGameDiscards") {
                        serverLogger(
                            "acknowledged event name: $eventName",
                            request["data"]["tableId"].string,
                            if (hasGameId(request)) request["data"]["gameId"].string else ""
                        )
                    }
                    try {
                        // Unless isStore is set, the response is dropped without calling the
                        // callback when neither the current activity nor the owning activity is
                        // running.
                        if (!isStore && currentActivity?.isRunning != true && activity?.isRunning != true) {
                            return@Ack
                        }
                        // An ack with no arguments still calls the callback, with null.
                        if (it.isEmpty()) {
                            runOnMain { callback?.invoke(null) }
                            "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                                request.deepCopy().apply { remove("token") }.toJson()
                            )
                        } else if (it[0] != null) {
                            "${socketIO.name}, ${socketIO.socket.id()}, SocketIo:response, $eventName".logUnlimited(
                                try {
                                    it[0].toString()
                                } catch (e: Exception) {
                                    e.printTrace()
                                    "null"
                                }
                            )
                            try {
                                // If parsing fails, the exception is printed and the callback gets
                                // null.
                                val response = gson.fromJson<T>(it[0].toString(), object : TypeToken<T>() {}.type)
                                callback?.let {
                                    runOnMain {
                                        try {
                                            // Exceptions thrown by the callback itself are caught
                                            // and printed, so they do not reach the ack handler.
                                            it(response)
                                        } catch (e: Exception) {
                                            e.printTrace()
                                            runOnMain {}
                                        }
                                    }
                                }

                            } catch (e: Exception) {
                                e.printTrace()
                                runOnMain { callback?.invoke(null) }
                            }
                        }
                    } catch (e: Exception) {
                        e.printTrace()
                        serverLogger("sending event ${e.frameCrash()}")
                        runOnMain {}
                    }
                })
        }
        // The first send runs on the socket's executor.
        executeOnBackground(emitRunnable)
        // sends the event again when no acknowledgement arrived within retryFor
        runOnMain {
            // Only one resend is ever scheduled. With retryFor 7000, the request is sent at 0 and
            // sent again at 7000 ms only if no ack came in, with no further attempts.
            timeOut(retryFor) {
                if (!isAckledge) {
                    // The resend calls emitRunnable directly rather than through
                    // executeOnBackground, and it does not claim the name in eventsInProgress
                    // again.
                    emitRunnable.run()
                }
            }
        }
    }

    fun executeOnBackground(runnable: Runnable){
        socketIO.executor.execute(runnable)
    }

    /**
     * Returns true only when data is present and holds a non-null tableId.
     */
    fun hasTableId(request: JsonObject) = request.getAsJsonObject("data")?.let { river ->
        river.has("tableId") && !river["tableId"].isJsonNull
    } ?: false

    fun hasGameId(request: JsonObject) = request.getAsJsonObject("data")?.let { river ->
        river.has("gameId") && !river["gameId"].isJsonNull
    } ?: false

    /**
     * Registers a listener that parses the first argument of each incoming event into T and calls
     * callback with it on the main thread.
     */
    inline fun <reified T> on(eventName: String, crossinline callback: (T) -> Unit) {
        executeOnBackground {
            // Removing all existing listeners for the name first keeps repeated calls to on from
            // stacking duplicate handlers.
            socketIO.socket.off(eventName)
            socketIO.socket.on(eventName, Emitter.Listener {
                if (it.isNotEmpty()) {
                    val value = it[0].toString()
                    "SocketIo, $eventName".logUnlimited(value)
                    // Only payloads whose string form starts with "{" are parsed. Arrays,
                    // primitives and empty event arguments are ignored.
                    if (value.startsWith("{")) {
                        val response = gson.fromJson<T>(value, object : TypeToken<T>() {}.type)
                        try {
                            runOnMain { callback(response) }
                        } catch (ex: Exception) {
                            runOnMain {
                                serverLogger("receiving event in socket view model ${ex.frameCrash()}")
                            }
                        }
                    }
                }
            })
        }
    }

}
