/*
 * Registers a socket listener for one event name. The listener parses payloads that are JSON
 * objects and passes each one, with the global view model, to PlayersOnlineCountUpdate through
 * runOnMain. run() first removes any listeners already on that event, so calling it again replaces
 * the handler rather than adding another one.
 */
package com.quareren.rummy.socket

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toJson
import com.github.salomonbrys.kotson.typeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class OnEventRunnable(
    private val model: SocketIOViewModel,
    private val eventName: String,
    private val globalModel: GlobalSocketViewModel
) : Runnable {

    override fun run() {
        // Without this, each run() would add another handler and every event would be processed
        // once per call.
        model.socketIO.socket.off(eventName)

        model.socketIO.socket.on(eventName, object : io.socket.emitter.Emitter.Listener {
            override fun call(vararg os: Any?) {
                if (os.isNotEmpty()) {
                    // Only the first argument is read, and a null first argument fails the !!
                    // check.
                    val response: String = os[0]!!.toString()
                    "SocketIo, $eventName".logUnlimited(response)
                    // Payloads not starting with { are logged above but otherwise ignored.
                    if (response.startsWith("{")) {
                        val rawType: Type = typeToken<Any>()
                        // With an Any type, Gson builds a map of the object's fields rather than a
                        // typed model.
                        val modelResponse: Any = gson.fromJson(response, rawType)
                        try {
                            "${model.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(modelResponse.toJson())
                            runOnMain { runOnMain(PlayersOnlineCountUpdate(globalModel, modelResponse)) }
                        } catch (e: Exception) {
                            e.printTrace()
                            runOnMain {
                                serverLogger("receiving event in socket view model ${frameCrash(e)}")
                            }
                        }
                    }
                }
            }
        })
    }
}
