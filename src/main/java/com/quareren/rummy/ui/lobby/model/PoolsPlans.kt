/*
 * Lists plans, each with timings, fees, rake, mode and player counts; activePlayers, tableDetails
 * and userDetails are mutable, and the details start as null.
 */
package com.quareren.rummy.ui.lobby.model

data class PoolsPlans(val info: List<Plan>) {
    data class Plan(
        val _id: String,
        val cardSubmitTime: Int,
        val entryFee: Double,
        val isActive: Boolean,
        val playerActionGraceTime: Int,
        val playerActionTime: Int,
        val poolValue: String,
        val preLoadTime: Int,
        val rake: Double,
        val mode: String,
        val totalPlayers: Int,
        var activePlayers: String?,
        var tableDetails: DynamicPlan.TableDetails? = null,
        var userDetails: DynamicPlan.UserDetails? = null
    ) {
        /**
         * True for any count of one or less, so 1, 0 and negatives all count as singular.
         */
        val areTotalPlayersSingular: Boolean
            get() = totalPlayers <= 1
    }
}
