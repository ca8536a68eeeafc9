/*
 * Callback that clears show data, sets the cut cards to HIDE while keeping the second value, then
 * passes ReloadMyCardsAction to timeOut3 with 50L.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.timeOut3

internal class ShowCutCardsAction(

    private val viewModel: DealsGameViewModel,
    private val pair: Pair<String, String>
) : () -> Unit {

    override fun invoke() {
        viewModel.clearShowData()
        viewModel._cutCards.value = Pair("HIDE", pair.second)
        timeOut3(
            50L,
            ReloadMyCardsAction(viewModel)
        )
    }

}
