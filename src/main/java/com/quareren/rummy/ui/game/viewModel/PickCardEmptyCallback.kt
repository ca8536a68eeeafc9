/*
 * Shared no-op function object for places that need a () -> Unit that does nothing.
 */
package com.quareren.rummy.ui.game.viewModel

internal object PickCardEmptyCallback : () -> Unit {

    override fun invoke() {
    }
}
