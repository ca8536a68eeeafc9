/*
 * Supplies a new NewLeaderboardFragment on every call; no instance is reused.
 */
package com.quareren.rummy.ui.game.view

object LeaderboardFragmentProvider : Function0<NewLeaderboardFragment> {
    override fun invoke() = NewLeaderboardFragment()
}
