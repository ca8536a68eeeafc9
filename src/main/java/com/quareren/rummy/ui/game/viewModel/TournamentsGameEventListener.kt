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

/**
 * Like SocketMessageListener, but it passes the parsed model to SocketEventHandler. Empty calls
 * and text not starting with "{" are ignored.
 */
class TournamentsGameEventListener(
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
            if (arg1.startsWith("{")) {
                // A parse failure here is outside the try and never reaches TournamentsGameEventErrorLogger.
                val resp = gson.fromJson<AnyModel>(arg1)
                try {
                    "${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(resp.toJson())
                    runOnMain(SocketEventHandler(resp, viewModel))
                } catch (e: Exception) {
                    printTrace(e)
                    runOnMain(TournamentsGameEventErrorLogger(e, eventName, resp, socketViewModel))
                }
            }
        }
    }
}
