/*
 * Wraps one Info holding balances, total entry fee, title and a DealPlans.Info plan; only
 * availableBalance can be reassigned.
 */
package com.quareren.rummy.ui.lobby.model

import com.quareren.rummy.base.BaseModel

data class AvailableBalanceResponseDeals(
    val info: Info
) : BaseModel() {
    data class Info(
        var availableBalance: Double,
        val remainingBalance: Double,
        val totalEntryFee: Double,
        val title: String,
        val planDetails: DealPlans.Info
    )
}
