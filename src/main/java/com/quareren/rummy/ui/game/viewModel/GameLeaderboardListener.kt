/*
 * Forwards a response to the callback only when success is true; failed responses are dropped
 * silently.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.AnyModel

internal class GameLeaderboardListener(
        private val callback: (AnyModel) -> Unit
) : (AnyModel) -> Unit {

    override fun invoke(response: AnyModel) {
        if(response.success) callback.invoke(response)
    }
}
