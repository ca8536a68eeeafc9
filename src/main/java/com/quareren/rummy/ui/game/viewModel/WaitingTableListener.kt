/*
 * Socket.IO listener for the waiting-table event. It reads the first argument as text and logs it
 * unless dissableLog is set. Object payloads are parsed into AnyModel, logged with the socket id
 * and handed to WaitingTableHandler on the main thread. If that step throws,
 * WaitingTableErrorHandler runs instead.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson
import io.socket.emitter.Emitter
import strings.StringBuilders

class WaitingTableListener(
    private val dissableLog: Boolean,
    private val event: String,
    private val socketViewModel: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: PointsGameViewModel
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        // An event without arguments is ignored.
        if (args.isNotEmpty()) {
            val json = args[0].toString()
            if (dissableLog.not())
                StringBuilders.appendAndLog(StringBuilders.builderOf("SocketIo, "), event, json)

            // Only text beginning with "{" is parsed; any other payload is dropped silently.
            if (json.startsWith("{")) {
                // Gson errors here are not caught by the try below and propagate out of call.
                val model = gson.fromJson<AnyModel>(
                    json,
                    WaitingTableType().type
                )
                try {
                    // When registered as "waitingTable", this listener stops receiving events once
                    // NewTableHandler calls off for that name.
                    logUnlimited(
                        socketViewModel.socketIO.socket.id() + ", " + "SocketIo" + ", " + eventName,
                        model.toJson()
                    )
                    runOnMain(WaitingTableHandler(model, viewModel))
                } catch (exception: Exception) {
                    exception.printTrace()
                    runOnMain(WaitingTableErrorHandler(exception, eventName, model, socketViewModel))
                }
            }
        }
    }
}
