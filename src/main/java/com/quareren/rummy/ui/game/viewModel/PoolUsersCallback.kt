/*
 * Leaderboard callback that copies the pool users from each received info object into the view
 * model's pool users data.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.ui.game.model.PoolLeaderboard

internal class PoolUsersCallback(private val viewModel: KOGameViewModel) : (PoolLeaderboard.Info) -> Unit {
    override fun invoke(it: PoolLeaderboard.Info) {
        viewModel._poolUsers.data = it.poolUsers
    }

}
