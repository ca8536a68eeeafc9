/*
 * Carries an exception thrown while delivering a leave-table result, with its request and result;
 * invoking it does nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class LeaveTableErrorHandler(
    val eventName: String,
    val ex: Exception,
    val request: JsonObject,
    val result: Any?,
    val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }
}
