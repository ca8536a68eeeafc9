/*
 * Runs on the main thread after a table players message fails while being logged or dispatched,
 * and logs the caught exception behind a fixed socket view model prefix through
 * JsonPaths.logException.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.SocketIOViewModel
import common.JsonPaths
import text.StringBuilders

class PointsTablePlayersErrorLogger(
    private val exception: Exception,
    private val eventName: String,
    private val message: Any?,
    private val socketViewModel: SocketIOViewModel
) : () -> Unit {
    override operator fun invoke() {
        val builder = StringBuilders.builderOf("receiving event in socket view model ")
        JsonPaths.logException(exception, builder, null, null, 6, null)
    }
}
