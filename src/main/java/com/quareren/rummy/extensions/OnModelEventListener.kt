/*
 * Socket.IO listener that parses the first argument's text with Gson into an untyped value for the
 * callback. It logs that text unless logging is disabled.
 */
package com.quareren.rummy.extensions

import io.socket.emitter.Emitter

class OnModelEventListener(private val dissableLog: Boolean, private val event: String, private val callback: (Any?) -> Unit) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        if (args.isNotEmpty()) {
            val t = args[0].toString()
            if (!dissableLog) log("SocketIo, $event", t)
            // Only text starting with "{" is parsed; other text, and events with no arguments,
            // never reach the callback.
            if (t.startsWith("{")) {
                val data: Any? = gson.fromJson<Any?>(t, OnModelTypeToken().type)
                callback(data)
            }
        }
    }
}
