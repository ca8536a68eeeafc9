/*
 * Callback that finishes the view model's game fragment and does nothing when none is set.
 */
package com.quareren.rummy.ui.game.viewModel

internal class FinishGameFragmentAction(

    private val viewModel: GameViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.gameFragment?.finish()
    }

}
