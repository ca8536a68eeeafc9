/*
 * Describes one prize tier covering ranks startRank through endRank, holding whole-number cash,
 * bonus and tickets, with cash and bonus shown as rupee strings.
 */
package com.quareren.rummy.ui.refer_earn.model

import com.quareren.rummy.extensions.toDecimalFormat

data class ReferralPrizePoolInfo(
    val campaign_id: Int,
    val cash: Int,
    val endRank: Int,
    val id: Int,
    val startRank: Int,
    val tickets: Int,
    val usableBonus: Int
){
    fun getFormattedCash(): String {
        return "₹" + cash.toDecimalFormat()
    }
    fun getFormattedUsableBonus(): String {
        return "₹" + usableBonus.toDecimalFormat()
    }
}
