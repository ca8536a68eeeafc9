/*
 * Packages a precomputed result and its callback as an AfterDiscardEventEmitter. Invoking it hands
 * the result to the callback. Any exception the callback throws is printed and not rethrown.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

private class AfterDiscardEmit(private val callback: (Any?) -> Unit, private val result: Any?, private val eventName: String, private val request: JsonObject, private val viewModel: SocketIOViewModel) : AfterDiscardEventEmitter {
    override fun invoke() {
        try {
            callback.invoke(result)
        } catch (e: Exception) {
            e.printTrace()
            runOnMain {

            }
        }
    }
}
