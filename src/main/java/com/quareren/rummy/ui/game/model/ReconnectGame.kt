/*
 * Wraps everything in one info object that bundles table, user, game, pool, split and rejoin data.
 * Contest and leaderboard details stay as raw JSON.
 */
package com.quareren.rummy.ui.game.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel

data class ReconnectGame(val info: Info) : BaseModel() {

    /**
     * Nullable lists must be checked before use. gameDetails is a var, so it can be replaced after
     * construction.
     */
    class Info(
        val tableDetails: TableDetails,
        val userContestDetails: JsonElement?,
        val tableUsers: MutableList<Player>,
        val inplayAmounts: MutableList<InplayAmount>?,
        val userTableDetails: Player,
        var gameDetails: GameDetails?,
        val leaderboardDetails: JsonElement,
        val rejoinSuccessUsers: MutableList<String>?,
        val splitUsers: MutableList<SplitUser>?,
        val rejoinUsers: MutableList<RejoinUser>?,
        val poolUsers: MutableList<PoolUsers>?,
        val rejoinCounts: MutableList<RejoinCountUser>?,
        val deposit_status: String?
    )
}
