/*
 * Wraps a list of deal plans, each with fixed fields plus reassignable activePlayers and table and
 * user details, the last two null by default.
 */
package com.quareren.rummy.ui.lobby.model

import com.quareren.rummy.base.BaseModel

data class DealPlans(
    val info: List<Info>
) : BaseModel() {
    data class Info(
        val _id: String,
        val dealMode: String,
        val entryFee: Double,
        val mode: String,
        val rake: Double,
        val totalPlayers: Int,
        var activePlayers: String?,
        var tableDetails: DynamicPlan.TableDetails? = null,
        var userDetails: DynamicPlan.UserDetails? = null,
    ) {
        /**
         * True when totalPlayers is 0 or 1, and also for any negative count.
         */
        val areTotalPlayersSingular: Boolean
            get() = totalPlayers <= 1
    }
}
