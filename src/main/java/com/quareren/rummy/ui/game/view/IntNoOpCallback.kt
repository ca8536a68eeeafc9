package com.quareren.rummy.ui.game.view

// No-op callback for an Int value.
internal object IntNoOpCallback : (Int) -> Unit {
    /**
     * Discards the value; fits wherever an (Int) -> Unit handler is required.
     */
    override operator fun invoke(value: Int) = Unit
}
