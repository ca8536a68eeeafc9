package com.quareren.rummy.ui.game.view

/**
 * Does nothing, for slots that require a () -> Unit callback.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
