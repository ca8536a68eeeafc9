/*
 * Holds ranking results grouped per club config, where each Info carries player totals and its
 * list of UserRank entries. Each UserRank exposes display strings as getters, so they are
 * recomputed on every read from the current field values.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toDecimalFormatNoCama

data class JaxRank(val info: List<Info>) : BaseModel() {
    data class Info(
        val clubConfigId: String,
        val totalPlayers: Int,
        val firstRankSkillPoints: Double,
        val userRanks: List<UserRank>,
    )

    data class UserRank(
        val clubConfigId: String,
        val purchaseId: String,
        val rank: Int,
        val pending_tokens: Double = 0.0,
        val purchase_key: Int = 0,
        val totalSkillPoints: Double,
        val wonAmt: Double,
        val userName: String,
        val userProfilePic: String,
        val userUniqueId: String,
        var firstRankSkillPoints: Double,
        var wonBonus: Double = 0.0,
        var status: String,
        var gameLost: Int? = null,
    ) {
        val totalSkillPointsFormatted: String get() = totalSkillPoints.toDecimalFormat()
        val wonBonusFormatted: String get() = wonBonus.toDecimalFormatNoCama()
        val wonAmtFormatted: String get() = '₹'.toString() + wonAmt.toDecimalFormat()
        /**
         * With purchase_key 3 and userName "Ann", this yields "Ann (3)". A key of zero or below
         * leaves the bare name.
         */
        val userNameWithPurchaseKey: String get() = if (purchase_key > 0) "$userName ($purchase_key)" else userName
        /**
         * Adds wonBonus to wonAmt before formatting, so 100.0 and 20.0 display as one rupee total
         * built from 120.0.
         */
        val wonAmtPlusBonusFormatted: String get() = '₹'.toString() + (wonAmt + wonBonus).toDecimalFormat()
    }
}
