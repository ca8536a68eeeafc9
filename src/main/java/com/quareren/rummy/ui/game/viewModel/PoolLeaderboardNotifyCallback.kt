/*
 * Calls the callback, if one is set, with null.
 */
package com.quareren.rummy.ui.game.viewModel

class PoolLeaderboardNotifyCallback(private val callback: ((data: Any?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
