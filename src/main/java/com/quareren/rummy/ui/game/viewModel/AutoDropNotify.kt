/*
 * Calls an optional callback with null, and skips the call when no callback was given.
 */
package com.quareren.rummy.ui.game.viewModel

class AutoDropNotify(private val callback: ((Any?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
