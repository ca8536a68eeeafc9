/*
 * No-argument action that clears the view model's show data each time it is invoked.
 */
package com.quareren.rummy.ui.game.viewModel

private class ClearShowDataB(private val viewModel: KOGameViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearShowData()
    }

}
