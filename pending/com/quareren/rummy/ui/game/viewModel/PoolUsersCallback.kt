package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.PoolLeaderboard

private class PoolUsersCallback(private val viewModel: KOGameViewModel) : (PoolLeaderboard.Info) -> Unit {
    override fun invoke(it: PoolLeaderboard.Info) {
        // Publishes the pool users list from each leaderboard info update.
        viewModel._poolUsers.setData((it.poolUsers))
    }

}
