/*
 * Zero-argument function that invokes the callback with null, or does nothing without one.
 */
package com.quareren.rummy.ui.game.viewModel

class TournamentsGameViewModel35AckCallback1(
    private val callback: ((Any?) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        callback?.invoke(null)
    }
}
