package com.quareren.rummy.ui.game.viewModel

internal class CallbackNotifier(
    private val callback: ((Any?) -> Unit)?
) : kotlin.jvm.functions.Function0<Unit> {

    /**
     * Used for acks with no arguments; the callback gets null, and a null callback is skipped.
     */
    override fun invoke() {
        callback?.invoke(null)
    }

}
