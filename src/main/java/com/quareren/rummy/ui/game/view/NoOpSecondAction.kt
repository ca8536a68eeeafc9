/*
 * An empty callback, for places where an action must be passed.
 */
package com.quareren.rummy.ui.game.view

internal object NoOpSecondAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
