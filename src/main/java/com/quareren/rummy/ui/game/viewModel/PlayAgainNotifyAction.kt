/*
 * Completes a callback with null when an acknowledgement carries no arguments.
 */
package com.quareren.rummy.ui.game.viewModel

class PlayAgainNotifyAction(private val callback: ((Any?) -> Unit)?) : () -> Unit {
    override fun invoke() { callback?.invoke(null) }
}
