/*
 * Passes the stored response to the wrapped callback, and catches and prints any exception the
 * callback throws so it does not reach whoever invokes this function.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class LeaveTableResponseRunnable(
    private val callback: (Any?) -> Unit,
    private val response: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val socketViewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback.invoke(response)
        } catch (e: Exception) {
            e.printTrace()
            runOnMain {

            }
        }
    }
}
