/*
 * Invokes the optional callback with null, and does nothing when there is no callback.
 */
package com.quareren.rummy.ui.game.viewModel

internal class UserTournamentClearCallback(
    private val callback: ((Any?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
