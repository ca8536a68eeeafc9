/*
 * Receives a raw socket event and, if logging is enabled, prints it. If the first argument's text
 * begins with '{', Gson parses it into AnyModel and DealsServerEventHandler is given the result on
 * the main thread. Empty argument arrays and text that is not a JSON object are dropped without a
 * message. If logging or scheduling throws, the exception is traced and
 * DealsServerEventErrorLogger is posted instead.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson
import io.socket.emitter.Emitter as SocketWrapper

class DealsServerEventListener(
    val disableLog: Boolean,
    val event: String,
    val socketViewModel: SocketIOViewModel,
    val eventName: String,
    val gameViewModel: DealsGameViewModel
) : SocketWrapper.Listener {
    override fun call(args: Array<Any?>) {
        if (args.isNotEmpty()) {
            // A null first argument becomes the text "null", which fails the '{' check below.
            val response = args[0].toString()
            if (!disableLog)
                println("SocketIo, $event$response")
            if (response.startsWith("{", ignoreCase = false)) {
                val payload = getGson().fromJson<AnyModel>(response, DealsServerEventType().type)
                // The try covers only logging and scheduling; the Gson parse on the line above
                // sits outside it.
                try {
                    logUnlimited(
                        "${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName",
                        payload.toJson()
                    )
                    runOnMain(DealsServerEventHandler(payload, gameViewModel))
                } catch (ex: Exception) {
                    printTrace(ex)
                    runOnMain(DealsServerEventErrorLogger(ex, eventName, payload, socketViewModel))
                }
            }
        }
    }
}
