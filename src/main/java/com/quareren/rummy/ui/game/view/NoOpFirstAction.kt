/*
 * A callback that does nothing, for callers that require one.
 */
package com.quareren.rummy.ui.game.view

internal object NoOpFirstAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
