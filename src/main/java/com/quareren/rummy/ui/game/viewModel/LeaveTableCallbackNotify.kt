/*
 * Task that calls an optional callback with null, and does nothing when the callback is absent.
 */
package com.quareren.rummy.ui.game.viewModel

internal class LeaveTableCallbackNotify(val callback: ((Any?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
