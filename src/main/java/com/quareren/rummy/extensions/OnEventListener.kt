/*
 * Socket.IO listener that logs each event's arguments as JSON. It passes only the first argument
 * to the callback, or null when the event has none.
 */
package com.quareren.rummy.extensions

import io.socket.emitter.Emitter

class OnEventListener(private val event: String, private val callback: (Any?) -> Unit) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        when {
            args.isNotEmpty() -> {
                log("SocketIo, $event", args.toJson())
                callback(args[0])
            }
            else -> {
                log("SocketIo, $event", args.toJson())
                callback(null)
            }
        }
    }

}
