/*
 * Holds a subscription's ids, flags and a mutable LbEntry list; all defaults allow a no-argument
 * constructor.
 */
package com.quareren.rummy.lobby.data

data class LbSubscription(
    var subscriptionId: String = "",
    var leaderboardId: String = "",
    var roundId: String = "",
    var buyInId: String = "",
    var isActive: Boolean = false,
    var isStakes: Boolean = false,
    var isPools: Boolean = false,
    var entries: MutableList<LbEntry> = mutableListOf(),
    var totalRounds: String = ""
)
