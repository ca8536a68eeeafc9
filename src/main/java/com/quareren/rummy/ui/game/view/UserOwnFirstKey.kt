package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.LeaderboardInfo

// Sort key that puts the current user's entry before all others.
internal class UserOwnFirstKey(
    private val fragment: PoolsGameFragment) : (LeaderboardInfo) -> Comparable<*> {
    /**
     * Returns 0 for the current user and 1 for everyone else.
     */
    override fun invoke(it: LeaderboardInfo): Comparable<*> = if (it.userId == fragment.viewModel.userId) 0 else 1
}
