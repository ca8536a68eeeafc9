package com.quareren.rummy.ui.game.viewModel

class FinishGameFragmentAction(val viewModel: PoolsGameViewModel) : () -> Unit {
    override fun invoke() {
        // Does nothing when no game fragment is attached.
        viewModel.gameFragment?.finish()
    }
}
