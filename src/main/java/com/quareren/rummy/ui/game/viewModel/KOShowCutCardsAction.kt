package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.timeOut3

internal class KOShowCutCardsAction(private val viewModel: KOGameViewModel, private val pair: Pair<String, String>) : () -> Unit {
    override fun invoke() {
        viewModel.clearShowData()

        // Keeps the second value and only switches the first to HIDE.
        viewModel._cutCards.value = Pair("HIDE", pair.second)
        // The cards are fetched after a 50 ms delay, once the hide state is posted.
        50L.timeOut3 {
            viewModel.getMyCards()
        }
    }

}
