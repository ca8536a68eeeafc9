/*
 * Calls the optional callback with null, or does nothing without one.
 */
package com.quareren.rummy.ui.game.viewModel

internal class InvokeNullCallback(
    private val callback: ((Any?) -> Unit)?
) : () -> Unit {
    override operator fun invoke() {
        callback?.invoke(null)
    }
}
