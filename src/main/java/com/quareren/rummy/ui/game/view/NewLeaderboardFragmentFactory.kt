/*
 * Creates a fresh NewLeaderboardFragment on each call, with no arguments set.
 */
package com.quareren.rummy.ui.game.view

internal object NewLeaderboardFragmentFactory : () -> NewLeaderboardFragment {
    override fun invoke(): NewLeaderboardFragment {
        return NewLeaderboardFragment()
    }
}
