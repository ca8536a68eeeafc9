package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.PoolLeaderboard

class PoolsPoolUsersCallback(
    val viewModel: PoolsGameViewModel
) : (PoolLeaderboard.Info) -> Unit {
    override fun invoke(it: PoolLeaderboard.Info) {
        // Replaces the pool users with the leaderboard's list as a whole.
        viewModel._poolUsers.data = it.poolUsers
    }
}
