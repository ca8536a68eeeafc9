/*
 * Holds one player's row on a tournament leaderboard, with two fields mapped from differently
 * named JSON keys through Gson annotations. Computed getters sum the winnings fields and format
 * them for display, and each read recomputes from the current values.
 */
package com.quareren.rummy.ui.tournys.models

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.formatUserName
import com.quareren.rummy.extensions.toDecimalFormat

data class TournamentLeaderbaordInfo(
    val _id: String = "",
    val planId: String = "",
    val status: String = "",
    val tableWinnings: Double = 0.0,
    val tournamentId: String = "",
    val conversionWinnings: Double = 0.0,
    val tournamentWinnings: Double = 0.0,
    val userUniqueId: String = "",

    val userName: String = "",
    val userProfilePic: String = "",

    val inPlayAmount: String = "",

    @SerializedName("totalSkillPoints")
    val skillPoints: String? = "",

    val issuedBonusWinnings: Double? = 0.0,
    val tableBonusWinnings: Double? = 0.0,
    val rank: Int = 0,

    val currentTournamentLevel: Int = 0,

    var isFooter: Boolean = false,


    @SerializedName("tableId")
    val tableUID: String = "",

    val wonAmt:Double = 0.0,

    val wonBonus:Double = 0.0
){
    /**
     * Sums the tournament, conversion and table winnings, leaving out both bonus fields and
     * wonAmt.
     */
    val totalWinningsUserRaw: Double
        get() = tournamentWinnings + conversionWinnings + tableWinnings

    /**
     * Uses wonAmt plus wonBonus rather than the raw total above. For example, 100.0 and 25.5 pass
     * 125.5 to convertTorounded before the rupee sign is prefixed.
     */
    val totalWinningsUserFormatted: String
        get() = "₹" + (wonAmt+wonBonus).convertTorounded().toString()

    /**
     * A null bonus counts as zero, so a null issued bonus and a table bonus of 5.0 give 5.0.
     */
    val totalBonusWinningsUserRaw: Double
        get() = (issuedBonusWinnings ?: 0.0) + (tableBonusWinnings ?: 0.0)

    val totalBonusWinningsUserFormatted: String
        get() = ((issuedBonusWinnings ?: 0.0) + (tableBonusWinnings ?: 0.0)).toDecimalFormat().toString()

    val formattedUserName: String
        get() = formatUserName(userName)

    val formattedRank: String
        get() = "#$rank"

    val formattedTournamentWinnings: String
        get() = "₹${tournamentWinnings.toDecimalFormat()}"

    /**
     * Merges conversion winnings into the table figure, so 40.0 and 10.0 show as "+ ₹" followed by
     * 50.0 formatted.
     */
    val formattedTableWinnings: String
        get() = "+ ₹${(tableWinnings + conversionWinnings).toDecimalFormat()}"
}
