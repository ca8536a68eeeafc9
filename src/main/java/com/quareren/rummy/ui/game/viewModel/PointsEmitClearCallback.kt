/*
 * Wraps an optional callback; invoking it passes null to that callback.
 */
package com.quareren.rummy.ui.game.viewModel

class PointsEmitClearCallback(
    val callback: ((Any?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
