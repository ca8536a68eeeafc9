/*
 * Creates a fresh NewLeaderboardFragment on each call and never reuses an earlier instance.
 */
package com.quareren.rummy.ui.game.view

internal object LeaderboardFactory : () -> NewLeaderboardFragment {
    override fun invoke(): NewLeaderboardFragment { return NewLeaderboardFragment() }
}
