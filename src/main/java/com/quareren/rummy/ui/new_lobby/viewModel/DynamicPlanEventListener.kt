/*
 * Socket listener for plan updates. It reads the first argument as text and decodes it as a
 * DynamicPlan only if it starts with "{". It then logs the item and schedules
 * ApplyDynamicPlanUpdate on the main thread. Empty arguments and non-object payloads are ignored.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.lobby.model.DynamicPlan
import io.socket.emitter.Emitter

class DynamicPlanEventListener(
    private val disableLog: Boolean,
    private val event: String,
    private val socketModel: SocketIOViewModel,
    private val eventName: String,
    private val viewModel: CashGamesViewModel,
) : Emitter.Listener {
    override fun call(vararg args: Any) {
        if (args.isNotEmpty()) {
            val json = args[0].toString()
            // disableLog suppresses only this raw log; the parsed item is logged below either way.
            if (!disableLog)
                log("SocketIo, " + event, json)
            if (json.startsWith("{")) {
                val type = DynamicPlanUpdateTypeToken().type
                // Parsing sits outside the try, so malformed JSON is not caught by this handler.
                val item = gson.fromJson<DynamicPlan>(json, type)
                try {
                    (socketModel.socketIO.socket.id() + ", SocketIo, " + eventName)
                        .logUnlimited(item.toJson())
                    runOnMain(ApplyDynamicPlanUpdate(item, viewModel))
                } catch (ex: Exception) {
                    printTrace(ex)
                    // On failure, the report to the server is also scheduled on the main thread.
                    runOnMain(LogDynamicPlanException(ex, eventName, item, socketModel))
                }
            }
        }
    }

}
