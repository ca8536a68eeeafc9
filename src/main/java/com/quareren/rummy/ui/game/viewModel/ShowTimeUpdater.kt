/*
 * Runnable that publishes the eventTimer value from the model's data to the view model's _showTime
 * as a Long.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel

internal class ShowTimeUpdater(

    private val viewModel: DealsGameViewModel,
    private val model: AnyModel
) : Runnable {

    override fun run() {
        viewModel._showTime.data = model.info["data"]["eventTimer"].asLong
    }

}
