/*
 * Runs a pick-card callback on its result. If the callback throws an Exception, the trace is
 * printed and a PickCardCallbackErrorTask is posted with runOnMain, carrying the same event name,
 * request, result and view model. Exceptions never escape this task.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

class PickCardCallbackTask(
    private val callback: (Any?) -> Unit,
    private val r: Any?,
    private val eventName: String,
    private val request: JsonObject,
    private val viewModel: SocketIOViewModel
) : () -> Unit {

    override fun invoke() {
        try {
            callback(r)
        } catch (ex: Exception) {
            ex.printTrace()
            runOnMain(
                PickCardCallbackErrorTask(
                    eventName,
                    ex,
                    request,
                    r,
                    viewModel
                )
            )
        }
    }
}
