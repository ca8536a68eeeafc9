/*
 * Carries an exception from sending a leave-table request, with its request and responses;
 * invoking it does nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.google.gson.JsonObject
import com.quareren.rummy.base.SocketIOViewModel

internal class LeaveTableSendErrorHandler(
    val eventName: String, val ex: Exception, val request: JsonObject,
    val responses: Array<Any?>, val viewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
    }
}
