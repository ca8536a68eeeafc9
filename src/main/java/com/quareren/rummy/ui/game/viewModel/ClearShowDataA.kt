/*
 * Function object that, when invoked, clears the view model's show data.
 */
package com.quareren.rummy.ui.game.viewModel

private class ClearShowDataA(private val viewModel: KOGameViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearShowData()
    }

}
