/*
 * Wraps gameViewModel.clearShowData() as a no-argument function for deferred running.
 */
package com.quareren.rummy.ui.game.viewModel

internal class ClearShowDataTask(
    val gameViewModel: DealsGameViewModel
) : () -> Unit {
    override fun invoke() {
        gameViewModel.clearShowData()
    }

}
