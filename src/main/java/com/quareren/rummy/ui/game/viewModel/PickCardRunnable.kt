/*
 * Runs a socket response's result callback as a zero-argument action, catching exceptions the
 * callback throws.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class PickCardRunnable(
    private val result: (Any?) -> Unit,
    private val response: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            result(response)
        } catch (e: Exception) {
            e.printTrace()
            runOnMain {}
        }
    }
}
