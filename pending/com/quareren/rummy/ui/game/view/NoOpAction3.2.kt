package com.quareren.rummy.ui.game.view

internal object NoOpAction3 : () -> Unit {
    /**
     * Does nothing when invoked; it fills a required callback slot.
     */
    override fun invoke() {}
}
