/*
 * Delivers an already parsed result to a callback when run as a zero-argument function. If the
 * callback throws, the exception is only traced and goes no further.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class TournamentsGameViewModel35AckCallback3(
    private val callback: (Any?) -> Unit,
    private val result: Any,
    private val eventName: String,
    private val request: JsonObject,
    private val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        // The catch keeps a throwing callback from escaping to whatever code runs this function.
        try {
            // Hand the parsed result to the callback
            callback(result)
        } catch (e: Exception) {
            e.printTrace()
            // Failures are not reported further
            runOnMain { }
        }
    }
}
