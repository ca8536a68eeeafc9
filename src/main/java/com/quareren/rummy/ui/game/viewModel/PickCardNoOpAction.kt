/*
 * Shared singleton zero-argument action that does nothing when invoked.
 */
package com.quareren.rummy.ui.game.viewModel

internal object PickCardNoOpAction : () -> Unit {
    override fun invoke() {}
}
