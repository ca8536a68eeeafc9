/*
 * Wraps one Info holding balances, a minimum and maximum buy-in, title and a PointsPlans.Info
 * plan; only availableBalance can be reassigned.
 */
package com.quareren.rummy.ui.lobby.model

import com.quareren.rummy.base.BaseModel

data class AvailableBalanceResponsePoints(
    val info: Info
) : BaseModel() {
    data class Info(
        var availableBalance: Double,
        val maxBuyIn: Double,
        val minBuyIn: Double,
        val remainingBalance: Double,
        val title: String,
        val planDetails: PointsPlans.Info
    )
}
