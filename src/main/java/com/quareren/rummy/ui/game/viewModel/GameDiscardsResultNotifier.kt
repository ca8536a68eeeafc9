/*
 * Passes the stored result to the callback when invoked. An exception thrown by the callback is
 * printed and an empty block is posted to the main thread, so it does not propagate to the caller.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class GameDiscardsResultNotifier(private val callback: (Any?) -> Unit, private val result: Any?, private val eventName: String, private val request: JsonObject, private val viewModel: SocketIOViewModel) : () -> Unit {
    override fun invoke()  {
        try {
            callback.invoke(result)
        } catch (ex: Exception) {
            ex.printTrace()
            runOnMain {}
        }
        return
    }
}
