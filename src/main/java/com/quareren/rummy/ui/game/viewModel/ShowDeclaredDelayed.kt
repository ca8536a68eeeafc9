package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel

/** The show's timer of a tournament table, published 2800 ms after showDeclared (as the other tables' show-time runnables). */
internal class ShowDeclaredDelayed(private val viewModel: TournamentsGameViewModel, private val model: AnyModel) : Runnable {
    override fun run() {
        viewModel._showTime.data = model.info["data"]["eventTimer"].asLong
    }
}
