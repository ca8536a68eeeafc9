package com.quareren.rummy.ui.lobby.view

/**
 * A stateless no-argument function that returns Unit and touches nothing.
 */
internal object NoOpAction5 : () -> Unit {
    override fun invoke() = Unit
}
