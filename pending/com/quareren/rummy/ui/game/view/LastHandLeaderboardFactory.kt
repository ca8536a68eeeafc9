/*
 * Returns a new NewLeaderboardFragment2 instance on every call.
 */
package com.quareren.rummy.ui.game.view

internal object LastHandLeaderboardFactory : () -> NewLeaderboardFragment2 {
    override fun invoke(): NewLeaderboardFragment2 {
        return NewLeaderboardFragment2()
    }
}
