/*
 * Socket.IO listener for plan-update events. It reads the first argument as a string and logs it
 * unless dissableLog is set. Payloads containing "{" are parsed into a DynamicPlan and logged with
 * the socket id. PlanUpdateApplyAction is then queued through runOnMain. An exception from that
 * logging or queuing is handed to PlanUpdateErrorAction, also through runOnMain.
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
import com.quareren.rummy.ui.lobby.model.DynamicPlan

class PlanUpdateListener(
        private val dissableLog : Boolean,
        private val event : String,
        private val socketViewModel: SocketIOViewModel,
        private val eventName : String,
        private val viewModel: CashGamesViewModel) : Emitter.Listener {

    override fun call(vararg args: Any) {
        if (!args.isEmpty()){
            val jsonResponse : String = args[0].toString()
            if (!dissableLog) StringBuilders.appendAndLog(StringBuilders.newBuilder("SocketIo, "), event, jsonResponse)
            // Payloads without a brace, such as plain strings, are dropped without any further
            // handling.
            if (jsonResponse.contains("{")) {
                // Parsing sits outside the try, so malformed JSON is not routed to
                // PlanUpdateErrorAction.
                val model = gson.fromJson<DynamicPlan>(jsonResponse)
                try {
                    "${socketViewModel.socketIO.socket.id()}, SocketIo, $eventName".logUnlimited(model.toJson())
                    runOnMain(PlanUpdateApplyAction(model, viewModel))
                } catch (e: Exception) {
                    e.printTrace()
                    runOnMain(PlanUpdateErrorAction(e,eventName,model,socketViewModel))
                }
            }
        }
    }
}
