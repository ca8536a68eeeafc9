package com.quareren.rummy.ui.lobby.view

/**
 * Runs no code when called and holds no state between calls.
 */
internal object NoOpAction4 : () -> Unit {
    override fun invoke() = Unit
}
