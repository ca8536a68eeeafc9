/*
 * Bundles two timers, a mutable delayEvent, the SplitUser list and nullable UserDetails.
 */
package com.quareren.rummy.ui.game.model

data class SplitRequest(
    val playerGraceTimer: Long,
    val playerTimer: Long,
    var delayEvent: Int,
    val splitUsers: List<SplitUser>,
    val userDetails: UserDetails?
)
