package com.quareren.rummy.ui.game.view

/**
 * Returns a new NewLeaderboardFragment on every call and never reuses an instance.
 */
object LeaderboardFragmentFactory : (() -> NewLeaderboardFragment) {
    override fun invoke() = NewLeaderboardFragment()
}
