/*
 * Callback with no arguments that clears the show data held by GameViewModel.
 */
package com.quareren.rummy.ui.game.viewModel

internal class ClearShowDataAction(

    private val viewModel: GameViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.clearShowData()
    }

}
