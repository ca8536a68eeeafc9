/*
 * Zero-argument function object whose invoke does nothing and returns at once.
 */
package com.quareren.rummy.ui.game.viewModel

private object DiscardNoOpAction : () -> Unit {
    override fun invoke() {}
}
