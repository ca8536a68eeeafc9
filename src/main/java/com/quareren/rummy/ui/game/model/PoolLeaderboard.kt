/*
 * Nests the pool users, pool games and pool user-game lists under one info object.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.base.BaseModel

data class PoolLeaderboard(val info: Info) : BaseModel() {
    data class Info(
        val poolUsers: List<PoolUsers>,
        val poolGames: List<PoolGames>,
        val poolUserGames: List<PoolUserGames>
    )
}
