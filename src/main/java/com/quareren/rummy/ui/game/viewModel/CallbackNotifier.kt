package com.quareren.rummy.ui.game.viewModel

/**
 * Calls the optional callback with null; a null callback makes invoke a no-op.
 */
class CallbackNotifier(private val callback: ((Any?) -> Unit)?) : () -> Unit {
    override fun invoke()  {
        callback?.invoke(null)
        return
    }
}
