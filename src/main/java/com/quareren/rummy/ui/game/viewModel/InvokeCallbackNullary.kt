/*
 * Adapts an optional one-argument callback into a no-argument function that passes null when
 * invoked.
 */
package com.quareren.rummy.ui.game.viewModel

class InvokeCallbackNullary(private val callback: ((Any?) -> Unit)?) : () -> Unit {

    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        callback?.invoke(null)
    }
}
