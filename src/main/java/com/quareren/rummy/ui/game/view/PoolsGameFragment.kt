package com.quareren.rummy.ui.game.view

import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel

/**
 * The pools table, one of MultiTableGameActivity's game fragments ("pools"): the points table
 * played within a pool of 51, 101, 151 or 201 points.
 */
class PoolsGameFragment : PointsTableFragment<PoolsGameViewModel>(
    SocketIoInstance("https://pools.cardgames.example/", "PoolsGame"),
    PoolsGameViewModel::class
) {
    /**
     * The pool's points limit ("51", "101", "151", "201"): the game's "poolType", else the plan's
     * poolValue.
     */
    val poolTypeString: String by lazy {
        try {
            intent.get("poolType")?.takeIf { !it.isJsonNull }?.asString
                ?: intent.get("planDetails")?.asJsonObject?.get("poolValue")?.asString
                ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
