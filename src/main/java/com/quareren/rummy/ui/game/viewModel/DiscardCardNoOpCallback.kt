package com.quareren.rummy.ui.game.viewModel

/**
 * Used where a callback is required but nothing should happen.
 */
class DiscardCardNoOpCallback : () -> Unit { // declare a callback object that doesn't do anything
    override fun invoke() {
    }
}
