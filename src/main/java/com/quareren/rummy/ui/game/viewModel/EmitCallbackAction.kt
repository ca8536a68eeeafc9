/*
 * Wraps a response callback and its parsed model as a no-argument action. When invoked it passes
 * the model to the callback. If the callback throws, the trace is printed and an
 * EmitInvokeErrorAction holding the event name, exception, request, model and view model is passed
 * to runOnMain.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class EmitCallbackAction(
    private val callback: (AnyModel?) -> Unit,
    private val r: AnyModel?,
    private val eventName: String,
    private val request: JsonObject,
    private val model: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback.invoke(r)
        } catch (ex: Exception) {
            ex.printTrace()
            // The error action's invoke is empty, so this only schedules an object that carries
            // the failure context.
            runOnMain(
                EmitInvokeErrorAction(
                    eventName,
                    ex,
                    request,
                    r,
                    model
                )
            )

        }
    }
}
