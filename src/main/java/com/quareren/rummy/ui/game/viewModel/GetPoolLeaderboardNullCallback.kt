/*
 * Passes null to the callback on the main thread; a null callback is skipped.
 */
package com.quareren.rummy.ui.game.viewModel

class GetPoolLeaderboardNullCallback(
    private val callback: ((Any?) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
