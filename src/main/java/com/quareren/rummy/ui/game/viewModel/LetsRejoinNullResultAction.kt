/*
 * Invokes the callback, if present, with null, the same as LetsPlayNullResultAction.
 */
package com.quareren.rummy.ui.game.viewModel

internal class LetsRejoinNullResultAction(private val callback: ((Any?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.run { this(null) }
    }
}
