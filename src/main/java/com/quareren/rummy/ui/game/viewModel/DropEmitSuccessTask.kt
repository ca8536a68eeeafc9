/*
 * When run, it passes the parsed result r to the callback. Any exception the callback throws is
 * traced and not rethrown, so it does not escape the task.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class DropEmitSuccessTask(
    val callback: (Any?) -> Unit,
    val r: Any?,
    val eventName: String,
    val request: JsonObject,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback.invoke(r)
        } catch (ex: Exception) {
            ex.printTrace()
            runOnMain {
            }
        }
    }
}
