/*
 * Holds a multi-round tournament leaderboard as a list of per-player entries. Every Info field has
 * a default, so an entry can be built with only some of its values. The winnings getter is the
 * only behaviour and hands formatting to a shared extension.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.toDecimalFormat

data class MultiTourneyLeaderboardPlayers(
    val info: List<Info>
) : BaseModel() {
    data class Info(
        val _id: String = "",
        val entryKey: Int = 0,
        val groupId: String = "",
        val rank: Int = 0,
        val previousRank: Int = 0,
        val refTxnId: String = "",
        val round: Int = 0,
        val status: String = "",
        val tournamentWinnings: Double = 0.0,
        val userUniqueId: String = "",
        val userName: String = "",
        val userProfilePic: String = "",
        val isLoading: Boolean = false,
        val tagName: String? = "",
        val totalPoints: Double? = 0.0
    ) {
        /**
         * Formats tournamentWinnings with the toDecimalFormat extension; the declared return type
         * allows null.
         */
        fun getTournamentWinningsFormatted(): String?{
            return tournamentWinnings.toDecimalFormat()
        }

    }
}
