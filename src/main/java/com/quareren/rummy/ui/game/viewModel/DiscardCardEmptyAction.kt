/*
 * A do-nothing action, usable wherever a () -> Unit is expected.
 */
package com.quareren.rummy.ui.game.viewModel

private object DiscardCardEmptyAction: () -> Unit {
    override fun invoke() {}
}
