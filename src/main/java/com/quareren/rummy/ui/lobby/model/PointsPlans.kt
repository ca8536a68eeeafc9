/*
 * Describes points plans as a BaseModel-wrapped list of Info entries with buy-in limits, timing
 * values, rake and player counts. Each entry also has mutable active-player, table and user fields
 * that can be set after construction.
 */
package com.quareren.rummy.ui.lobby.model

import com.quareren.rummy.base.BaseModel

data class PointsPlans(
    val info: List<Info>
) : BaseModel() {
    data class Info(
        val _id: String,
        val cardSubmitTime: Int,
        val isActive: Boolean,
        val isConfirmWinnings: Boolean,
        val isDefault: Boolean,
        val isRepetitive: Boolean,
        val maxBuyIn: Int,
        val minBuyIn: Int,
        val playerActionGraceTime: Int,
        val playerActionTime: Int,
        val pointsValue: Double,
        val preloadTime: Int,
        val mode: String,
        val rake: Double,
        val totalPlayers: Int,
        var activePlayers: String? = null,
        var tableDetails: DynamicPlan.TableDetails? = null,
        var userDetails: DynamicPlan.UserDetails? = null
    ) {
        /**
         * True for zero or one total players, e.g. totalPlayers 1 gives true and 2 gives false.
         */
        val areTotalPlayersSingular: Boolean
            get() = totalPlayers <= 1
    }
}
