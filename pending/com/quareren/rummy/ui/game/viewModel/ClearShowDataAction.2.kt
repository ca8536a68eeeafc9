package com.quareren.rummy.ui.game.viewModel

/**
 * Wraps the clear in a function object so it can be passed as a callback.
 */
class ClearShowDataAction(val viewModel: PoolsGameViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearShowData()
    }
}
