/*
 * Passes null to the callback, doing nothing when there is no callback.
 */
package com.quareren.rummy.ui.game.viewModel

class NullResultNotifier(val callback: ((Any?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
