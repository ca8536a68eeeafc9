/*
 * Holds one leaderboard row of a referral campaign, with its prize parts stored as doubles and
 * shown as rupee-prefixed strings through toDecimalFormat.
 */
package com.quareren.rummy.ui.refer_earn.model

import com.quareren.rummy.extensions.toDecimalFormat

data class ReferralLeaderBoardInfo(
    val id: Int = 0,
    val campaign_id: Int = 0,
    val user_name: String = "",
    val user_basic_id: String = "",
    val referal_name: String = "",
    val amount: Double = 0.0,
    val cash: Double = 0.0,
    val bonus: Double = 0.0,
    val tickets: Int = 0,
    val rank: Int = 0,
    var footer: Boolean = false
) {
    fun getFormattedAmt(): String {
        return "₹" + amount.toDecimalFormat()
    }

    fun getFormattedBonus(): String {
        return "₹" + bonus.toDecimalFormat()
    }

    fun getFormattedCash(): String {
        return "₹" + cash.toDecimalFormat()
    }

    /**
     * Sums all three parts before formatting, so amount 100.0, cash 50.0 and bonus 25.0 give "₹"
     * plus the formatted 175.0.
     */
    fun getFormattedTotalPrize(): String {
        return "₹" + (amount + cash + bonus).toDecimalFormat()
    }
}
