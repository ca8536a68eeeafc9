/*
 * Callback that hides the cut cards and then schedules a fresh load of the player's cards.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.timeOut3

class PointsGameShowCutCardsAction(private val viewModel: PointsGameViewModel, private val pair: Pair<String, String>): () -> Unit{

    override fun invoke(){
        viewModel.clearShowData()
        // The pair's first value is discarded; only its second travels with HIDE.
        viewModel._cutCards.value=Pair("HIDE", pair.second)
        // The fetch goes through timeOut3 with a 50 delay.
        timeOut3(50L, PointsGameFetchMyCardsAction(viewModel))
    }
}
