/*
 * Callback that tells the DealsGameFragment held by the view model that the opponent sent a
 * request.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.DealsGameFragment

internal class RequestedByOpponentAction(

    private val viewModel: DealsGameViewModel
) : () -> Unit {

    override fun invoke() {
        (viewModel.gameFragment as DealsGameFragment).onRequestedByOpponent()
    }

}
