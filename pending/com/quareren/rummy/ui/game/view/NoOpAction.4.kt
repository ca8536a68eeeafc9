package com.quareren.rummy.ui.game.view

internal object NoOpAction : () -> Unit {
    /**
     * Callback that does nothing, for callers that require a listener.
     */
    override fun invoke() {}
}
