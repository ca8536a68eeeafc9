/*
 * Handles one socket event. When the first argument's text starts with "{", it is parsed into
 * AnyModel, logged under the socket id and handed to TablePlayersUpdateLambda on the main thread
 * through runOnMain. Calls with no arguments, or whose text does not start that way, are ignored.
 */
package com.quareren.rummy.ui.game.viewModel

import android.util.Log
import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson

class SocketMessageListener(
    private val disableLog: Boolean,
    private val event: String,
    private val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: TournamentsGameViewModel
) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg args: Any): Unit {
        if (args.isNotEmpty()) {
            val arg1 = args[0].toString()
            if (!disableLog) Log.d("SocketIo, $event", arg1)
            // Only text that opens a JSON object is parsed; arrays, plain strings and empty text
            // are skipped.
            if (arg1.startsWith("{")) {
                val resp = gson.fromJson<AnyModel>(arg1)
                try {
                    "${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(resp.toJson())
                    runOnMain(TablePlayersUpdateLambda(resp, viewModel))
                } catch (e: Exception) {
                    // An exception thrown while logging or scheduling is printed, then reported
                    // through SocketErrorLambda, also on the main thread.
                    printTrace(e)
                    runOnMain(SocketErrorLambda(e, eventName, resp, socketViewModel))
                }
            }
        }
    }
}
