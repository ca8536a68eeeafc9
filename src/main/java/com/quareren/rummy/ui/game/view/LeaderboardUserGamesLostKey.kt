/*
 * A sort key that gives the current user's games lost and Integer.MAX_VALUE for everyone else, so
 * ascending sorts put that user ahead.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.LeaderboardInfo

class LeaderboardUserGamesLostKey(private val fragment: DealsGameFragment):(LeaderboardInfo) -> Int{
    override fun invoke(it: LeaderboardInfo):Int{
        return if(it.userId == fragment.viewModel.userId) it.games_lost.toInt() else Integer.MAX_VALUE
    }
}
