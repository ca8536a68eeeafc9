/*
 * Adapts a nullable one-argument callback to AfterDiscardEventCallback, calling it with null if
 * set.
 */
package com.quareren.rummy.ui.game.viewModel

private class AfterDiscardCallback(private val callback: ((Any?) -> Unit)?) : AfterDiscardEventCallback {
    override fun invoke() {
        callback?.invoke(null)
    }
}
