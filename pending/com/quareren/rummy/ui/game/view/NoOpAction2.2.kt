package com.quareren.rummy.ui.game.view

internal object NoOpAction2 : () -> Unit {
    /**
     * Empty callback, for places that need a listener but no action.
     */
    override fun invoke() {}
}
