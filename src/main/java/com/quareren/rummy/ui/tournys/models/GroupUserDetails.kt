/*
 * Models a group's users as a BaseModel wrapping Info, which pairs eliminated and promoted User
 * lists with counts; every User field has a default except isLoading, which each caller must pass.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.toDecimalFormat

class GroupUserDetails(
    val info: Info,
) : BaseModel() {

    /**
     * Counts are stored apart from the lists, so they need not match either list's size.
     */
    data class Info(
        val eliminatedCount: Int,
        val eliminatedUsers: List<User>,
        val joinedCount: Int,
        val promotedUsers: List<User>,
    )

    data class User(
        val _id: String = "",
        val groupId: String = "",
        val tableRank: Int = 0,
        val refTxnId: String = "",
        val round: Int = 0,
        val status : String = "",
        val currentTournamentLevel: String = "",
        val tableUID: String = "",
        val inPlayAmount: Double = 0.0,
        val tournamentWinnings: Double = 0.0,
        val userName: String = "",
        val userProfilePic: String = "",
        val userUniqueId: String = "",
        val isLoading: Boolean
    ){
        /**
         * Display text for inPlayAmount, produced by the toDecimalFormat extension.
         */
        fun getInPlayAmountFormatted(): String {
            return inPlayAmount.toDecimalFormat()
        }
    }
}
