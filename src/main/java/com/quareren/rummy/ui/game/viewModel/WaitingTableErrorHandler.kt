/*
 * Reports an exception caught by WaitingTableListener while forwarding a waiting-table payload. It
 * runs on the main thread and logs the exception through JsonPaths.logException after a fixed
 * prefix.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel
import json.JsonPaths
import strings.StringBuilders

class WaitingTableErrorHandler(
    private val exception: Exception,
    private val eventName: String,
    private val item: Any,
    private val socketViewModel: SocketIOViewModel
) : () -> Unit {
    override fun invoke() {
        val builder = StringBuilders.builderOf("receiving event in socket view model ")
        JsonPaths.logException(exception, builder, null, null, 6, null)
    }
}
