/*
 * Callback that tells the game fragment, which must be a DealsGameFragment, that the opponent
 * rejected the request.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.view.DealsGameFragment

internal class OpponentRejectedAction(

    private val viewModel: DealsGameViewModel
) : () -> Unit {

    override fun invoke() {
        (viewModel.gameFragment as DealsGameFragment).onOpponentRejectedRequest()
    }

}
