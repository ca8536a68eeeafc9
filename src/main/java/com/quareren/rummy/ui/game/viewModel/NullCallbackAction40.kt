/*
 * Invoking it passes null to the optional callback, or does nothing when callback is null.
 */
package com.quareren.rummy.ui.game.viewModel

class NullCallbackAction40(val callback: ((Any?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        if (callback != null) {
            callback.invoke(null)
        }
    }

}
