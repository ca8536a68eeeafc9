/*
 * Bundles a private game name with the activity and a replay flag that defaults to false.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.base.BaseActivity

data class LeaderboardGameInfo(
    private val game: String,
    val context: BaseActivity,
    val isReplay: Boolean = false
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var configDetails: TournamentConfig
    var groupId: String = ""
    fun gameIs(game: String) = this.game == game
}
