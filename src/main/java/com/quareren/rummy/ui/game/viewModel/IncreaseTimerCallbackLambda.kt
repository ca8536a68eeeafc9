/*
 * Calls the given callback with null, or does nothing when it is null.
 */
package com.quareren.rummy.ui.game.viewModel

class IncreaseTimerCallbackLambda(private val callback: ((Any?) -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        if (callback != null) {
            callback.invoke(null)
        }
    }
}
