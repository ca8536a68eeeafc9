package com.quareren.rummy.ui.game.view

/**
 * Ignores the string it receives; a stateless object, so one instance is shared.
 */
object NoOpStringCallback: (String) -> Unit {
    override fun invoke(data: String) {
        // NoOp
    }
}
