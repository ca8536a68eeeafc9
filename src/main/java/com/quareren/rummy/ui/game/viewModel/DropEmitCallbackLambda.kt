/*
 * Turns a nullable result callback into an action that passes null.
 */
package com.quareren.rummy.ui.game.viewModel

internal class DropEmitCallbackLambda(private val callback: ((Any?) -> Unit)?): () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
