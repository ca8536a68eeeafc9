/*
 * A function object that takes no arguments and does nothing when invoked.
 */
package com.quareren.rummy.ui.game.viewModel

object DiscardCardNoOp : () -> Unit {
    override fun invoke() {}
}
