/*
 * Returns a new NewLeaderboardFragment on every call.
 */
package com.quareren.rummy.ui.game.view

class LeaderboardFragmentFactory: () -> NewLeaderboardFragment {
    override fun invoke() = NewLeaderboardFragment()
}
