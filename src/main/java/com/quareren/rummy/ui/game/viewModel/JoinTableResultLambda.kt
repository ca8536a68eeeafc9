/*
 * Calls the caller's callback with the result. An Exception thrown by it is printed and turned
 * into a JoinTableResultFailureLambda, which is passed to runOnMain, so the exception does not
 * escape invoke.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class JoinTableResultLambda(private val callback: (Any?)->Unit, private val result: Any?, private val eventName : String,
                         private val request : JsonObject, private val model: SocketIOViewModel) : Function0<Unit> {
    override fun invoke() {
        try {
            callback.invoke(result)
        } catch (ex : Exception) {
            printTrace(ex)
            runOnMain(JoinTableResultFailureLambda(eventName, ex, request, result, model))
        }
    }
}
