/*
 * Callback that publishes the pool users from a leaderboard info object to the view model's
 * _poolUsers.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.PoolLeaderboard

internal class LeaderboardUsersHandler(

    private val viewModel: DealsGameViewModel
) : (PoolLeaderboard.Info) -> Unit {

    override fun invoke(it: PoolLeaderboard.Info) {
        viewModel._poolUsers.data = it.poolUsers
    }

}
