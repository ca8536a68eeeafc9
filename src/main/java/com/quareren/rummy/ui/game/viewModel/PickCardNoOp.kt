/*
 * A single shared function that has no effect when called.
 */
package com.quareren.rummy.ui.game.viewModel

object PickCardNoOp : () -> Unit {
    override fun invoke() {}
}
