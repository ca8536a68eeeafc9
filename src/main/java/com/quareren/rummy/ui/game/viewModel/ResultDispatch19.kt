/*
 * Delivers a stored BaseModel result to a callback when invoked as a no-argument function,
 * catching any Exception the callback throws and printing its trace instead of letting it
 * propagate.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class ResultDispatch19(private val callback: (BaseModel?) -> Unit, private val r: BaseModel?,
                                private val eventName: String, private val request: JsonObject,
                                private val socketViewModel: SocketIOViewModel) :
    () -> Unit {
    override fun invoke() {
        try {
            callback.invoke(r)
        } catch (ex: Exception) {
            // Exceptions from the callback stop here and are not rethrown to the invoker.
            ex.printTrace()
            runOnMain {
            }
        }
    }
}
