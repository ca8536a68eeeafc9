/*
 * Wraps an optional callback as a function that invokes it with null.
 */
package com.quareren.rummy.ui.game.viewModel

class DropEmitCallbackRunnable(val callback: ((Any?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
