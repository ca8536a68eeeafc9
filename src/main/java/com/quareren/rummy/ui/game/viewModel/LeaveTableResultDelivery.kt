/*
 * Task that hands a leave-table result to its callback and catches any exception the callback
 * throws, so it is logged and not passed up.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain

internal class LeaveTableResultDelivery(
    val callback: (Any?) -> Unit,
    val result: Any?,
    val eventName: String,
    val request: JsonObject,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        try {
            callback(result)
        } catch (ex: Exception) {
            ex.printTrace()
            // Hands the failure to LeaveTableErrorHandler through runOnMain, along with the
            // original event name, request and result.
            runOnMain(LeaveTableErrorHandler(eventName, ex, request, result, viewModel))
        }
    }
}
