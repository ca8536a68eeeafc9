/*
 * Registers a socket listener for one event name. It reads JSON object payloads as AnyModel. When
 * success is true, it shows a bonus snackbar with the info amount and refreshes wallet details on
 * the current activity. run() first removes existing listeners for the event, so repeated calls
 * keep a single handler. Exceptions from logging or scheduling are printed and sent to
 * serverLogger.
 */
package com.quareren.rummy.socket

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.array
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.showBonusSnackBar
import com.quareren.rummy.extensions.toJson
import com.github.salomonbrys.kotson.typeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class OnEventSimpleRunnable(private val model: SocketIOViewModel, private val eventName: String) : Runnable {

    override fun run() {
        // Clears earlier handlers so one event is not handled several times after repeated run()
        // calls.
        model.socketIO.socket.off(eventName)
        model.socketIO.socket.on(eventName, object : io.socket.emitter.Emitter.Listener {
            override fun call(vararg os: Any?) {
                if (os.isNotEmpty()) {
                    val response: String = os[0]!!.toString()
                    "SocketIo, $eventName".logUnlimited(response)
                    // Payloads not starting with { are only logged.
                    if (response.startsWith("{")) {
                        val rawType: Type = typeToken<AnyModel>()
                        // The typed parse lets success and info be read directly as fields.
                        val modelResponse: AnyModel = gson.fromJson(response, rawType)
                        try {
                            "${model.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(modelResponse.toJson())
                            runOnMain {
                                // Responses with success false are logged but trigger no UI work.
                                if (modelResponse.success) {
                                    // The amount is read from info through kotson's get and string
                                    // accessors, and nothing is shown when currentActivity is
                                    // null.
                                    currentActivity?.showBonusSnackBar(((modelResponse.info)["amount"]).string)
                                    // The refresh happens only when both the activity and its
                                    // walletVM are present.
                                    currentActivity?.walletVM?.getWalletDetailsByToken(true, false)
                                }
                            }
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
