/*
 * One player's in-play amount, ranks and winnings; tableRank defaults to 1, and status and
 * skillPoints are nullable.
 */
package com.quareren.rummy.ui.game.model

data class InplayAmount(
    val inPlayAmount: String,
    val userUniqueId: String,
    val tableRank: Int = 1,
    val tableWinnings: Double,
    val rank: Int,
    val status: String?,
    val skillPoints: String?
)
