/*
 * Subscribes to one socket event and hands each JSON-object payload to a main-thread action. Each
 * run first clears earlier listeners for the event and then registers a fresh one. Payloads are
 * logged, parsed into an AnyModel and passed to subscribeNotificationsMainAction. Events with no
 * arguments are ignored, and payloads that do not start with "{" are logged but not parsed.
 */
package com.quareren.rummy.socket

import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logE
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson

class SubscribeNotificationsRunnable(private val model: SocketIOViewModel, private val eventName: String) : Runnable {

    override fun run() {
        // Removing first keeps repeated runs from stacking duplicate listeners for the same event.
        model.socketIO.socket.off(eventName)
        model.socketIO.socket.on(eventName) { args ->
            if (args.isNotEmpty()) {
                val response = args[0].toString()
                log("SocketIo, $eventName", response)
                // Only JSON objects are parsed
                if (response.startsWith("{")) {
                    // Parsing sits outside the try, so the catch below covers only the logging and
                    // scheduling.
                    val data = gson.fromJson<AnyModel>(response)

                    try {
                        logUnlimited("${model.socketIO.socket.id()}, SocketIo, $eventName", data.toJson())
                        runOnMain(subscribeNotificationsMainAction(data))
                    } catch (ex: Exception) {
                        ex.printTrace()
                        // The error log is also sent through runOnMain.
                        runOnMain {
                            logE("receiving event in socket view model $ex")
                        }
                    }
                }
            }
        }
    }
}
