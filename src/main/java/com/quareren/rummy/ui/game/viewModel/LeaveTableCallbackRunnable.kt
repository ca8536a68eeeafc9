/*
 * Calls the optional wrapped callback with null, and does nothing when it is absent.
 */
package com.quareren.rummy.ui.game.viewModel

class LeaveTableCallbackRunnable(private val callback: ((Any?) -> Unit)?) :
    () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }

}
