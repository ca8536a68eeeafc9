/*
 * Wraps one Info holding balances, total entry fee, title and a PoolsPlans.Plan rather than an
 * Info type; only availableBalance can be reassigned.
 */
package com.quareren.rummy.ui.lobby.model

import com.quareren.rummy.base.BaseModel

data class AvailableBalanceResponsePools(
    val info: Info
) : BaseModel() {
    data class Info(
        var availableBalance: Double,
        val remainingBalance: Double,
        val totalEntryFee: Double,
        val title: String,
        val planDetails: PoolsPlans.Plan
    )
}
