/*
 * Runs the caller's callback with the parsed ack result. If the callback throws an Exception, the
 * trace is printed and an IncreaseTimerResultFailureLambda with the same context is passed to
 * runOnMain. The exception therefore does not escape invoke.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class IncreaseTimerResultLambda(private val callback: (Any?)->Unit, private val result: Any?, private val eventName : String,
                         private val request : JsonObject, private val model: SocketIOViewModel) : Function0<Unit> {
    override fun invoke() {
        try {
            callback.invoke(result)
        } catch (ex : Exception) {
            printTrace(ex)
            runOnMain(IncreaseTimerResultFailureLambda(eventName, ex, request, result, model))
        }
    }
}
