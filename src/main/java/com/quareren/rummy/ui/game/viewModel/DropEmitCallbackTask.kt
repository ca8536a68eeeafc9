/*
 * When run, it invokes the optional callback with null, and does nothing if the callback is
 * absent.
 */
package com.quareren.rummy.ui.game.viewModel

class DropEmitCallbackTask(
    val callback: ((Any?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
