/*
 * Clears show data and hides the cut cards with the pair's second value, then requests the
 * player's cards 50 ms later.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.timeOut3

class CutCardsResetAction(
    val viewModel: PoolsGameViewModel,
    val pair: Pair<String, String>
) : () -> Unit {
    override fun invoke() {
        viewModel.clearShowData()
        viewModel._cutCards.value = Pair("HIDE", pair.second)
        timeOut3(50) { viewModel.getMyCards() }
    }
}
