/*
 * Publishes the payload's data.eventTimer, read as a long, to the view model's show time data.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel

internal class ShowTimeRunnable(private val viewModel: KOGameViewModel, private val anyModel: AnyModel) : Runnable {
    override fun run() {
        viewModel._showTime.data = anyModel.info["data"]["eventTimer"].asLong
    }

}
