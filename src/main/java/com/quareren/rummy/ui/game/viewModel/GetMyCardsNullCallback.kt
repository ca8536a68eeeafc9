/*
 * Passes null to the optional callback and does nothing when no callback was given.
 */
package com.quareren.rummy.ui.game.viewModel

class GetMyCardsNullCallback(
    private val callback: ((Any?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
