package com.quareren.rummy.socket

import android.os.Handler
import android.os.Looper
import com.quareren.rummy.retrofit.serverUrl
import io.socket.client.IO
import io.socket.client.Socket
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One socket.io connection of the app ([url], named [namespace] in logs). Listeners hear when the
 * connection drops, comes up, or comes back; events registered with [setupEvent] are registered
 * again after every reconnect.
 */
class SocketIoInstance(val url: String, val namespace: String) {

    val name: String get() = namespace

    /** Id of what this connection serves (table, tournament or pool), for logs. */
    var uid: String = ""

    /** Game payload kept while a table reconnects. */
    var trixReconnectionGame: Any? = null

    /** Main-thread handler for the callers' time-outs around emits. */
    val socketHandler = Handler(Looper.getMainLooper())

    /** One background thread for work on socket messages, in order. */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    val socket: Socket = IO.socket(serverUrl(url, socket = true), IO.Options().apply {
        reconnection = true
        transports = arrayOf(io.socket.engineio.client.transports.WebSocket.NAME)
    })

    private val listeners = CopyOnWriteArraySet<SocketConnectionChangeListener>()
    private val setupEvents = LinkedHashMap<String, Runnable>()
    private var connectedOnce = false

    init {
        socket.on(Socket.EVENT_CONNECT) {
            socketHandler.post {
                if (connectedOnce) {
                    setupEvents.values.forEach { it.run() }
                    listeners.forEach { it.reconnected() }
                } else {
                    connectedOnce = true
                    listeners.forEach { it.connectionAvailable() }
                }
            }
        }
        socket.on(Socket.EVENT_DISCONNECT) { args ->
            val reason = args.firstOrNull()?.toString() ?: "disconnected"
            socketHandler.post { listeners.forEach { it.connectionUnavailable(reason) } }
        }
        socket.on(Socket.EVENT_CONNECT_ERROR) { args ->
            val reason = args.firstOrNull()?.toString() ?: "connect error"
            socketHandler.post { listeners.forEach { it.connectionUnavailable(reason) } }
        }
    }

    fun connect() {
        if (!socket.connected()) socket.connect()
    }

    fun disconnect() {
        socket.disconnect()
        connectedOnce = false
    }

    /** Runs [setup] (which registers the handlers of [event]) now and after every reconnect. */
    fun setupEvent(event: String, setup: Runnable) {
        setupEvents[event] = setup
        setup.run()
    }

    /** Emits [data] and hands the first argument of the server's acknowledgement to [callback]. */
    fun emitWithAck(event: String, data: Any?, callback: (Any?) -> Unit) {
        socket.emit(event, arrayOf(data)) { args -> callback(args.firstOrNull()) }
    }

    fun addSocketChangeListener(listener: SocketConnectionChangeListener) {
        listeners.add(listener)
    }

    fun removeSocketChangeListener(listener: SocketConnectionChangeListener) {
        listeners.remove(listener)
    }

    interface SocketConnectionChangeListener {
        fun connectionUnavailable(reason: String)
        fun connectionAvailable()
        fun reconnected()
    }
}
