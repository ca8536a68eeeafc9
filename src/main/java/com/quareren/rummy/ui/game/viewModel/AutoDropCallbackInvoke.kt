/*
 * Passes null to the callback, if any, for empty acknowledgements.
 */
package com.quareren.rummy.ui.game.viewModel

class autoDropCallbackInvoke(val callback: ((Any?) -> Unit)?) : () -> Unit {
    override fun invoke() {
            callback?.invoke(null)
    }
}
