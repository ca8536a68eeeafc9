package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.AnyModel

// Forwards the received model to the callback
internal class GetActiveTournamentsLambda(private val callback: (AnyModel) -> Unit) : (AnyModel) -> Unit {
    /**
     * An exception thrown by the callback propagates to the caller.
     */
    override fun invoke(p1: AnyModel) {
        callback.invoke(p1)
    }
}
