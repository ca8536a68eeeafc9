package com.quareren.rummy.ui.game.view

/**
 * Only forwards to the view model's cutCards and keeps no view state of its own.
 */
internal class PoolsGameFragmentOnViewCreated42_2(private val fragment: PoolsGameFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.cutCards()
    }

}
