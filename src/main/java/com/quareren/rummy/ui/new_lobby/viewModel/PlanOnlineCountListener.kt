/*
 * Socket.IO listener for online-count events. It mirrors PlanUpdateListener, except that the
 * payload is parsed into a generic Any instead of a typed model. Each event's first argument is
 * logged unless dissableLog is set. It is parsed only when it contains "{", then logged with the
 * socket id. Finally it is passed to PlanOnlineCountAction through runOnMain, and exceptions from
 * that block go to PlanOnlineCountErrorAction.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import io.socket.emitter.Emitter

import text.StringBuilders
import com.github.salomonbrys.kotson.fromJson
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson

class PlanOnlineCountListener(
        private val dissableLog: Boolean,
        private val event: String,
        private val socketViewModel: SocketIOViewModel,
        private val eventName: String,
        private val viewModel: CashGamesViewModel) : Emitter.Listener {

    override fun call(vararg args: Any) {

        if (!args.isEmpty()){
            val jsonResponse : String = args[0].toString()
            if (!dissableLog) StringBuilders.appendAndLog(StringBuilders.newBuilder("SocketIo, "), event, jsonResponse)
            if (jsonResponse.contains("{")) {
                // Parsing to Any yields Gson's generic maps with Double numbers, which is why
                // CashGamesOnlineCountUpdate trims the decimal part.
                val model = gson.fromJson<Any>(jsonResponse)
                try {
                    "${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(model.toJson())
                    runOnMain(PlanOnlineCountAction(model, viewModel))
                } catch (e: Exception) {
                    e.printTrace()
                    runOnMain(PlanOnlineCountErrorAction(e,eventName,model,socketViewModel))
                }
            }
        }
    }
}
