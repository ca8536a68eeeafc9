/*
 * Reads the event timer from a received message's data and publishes it as the pools game's
 * show-time value.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel

class ShowTimeRunnable(
    private val viewModel: PoolsGameViewModel,
    private val anyModel: AnyModel
): Runnable {
    override fun run() {

        viewModel._showTime.setData(
            anyModel.info["data"]["eventTimer"].asLong
        )

    }
}
