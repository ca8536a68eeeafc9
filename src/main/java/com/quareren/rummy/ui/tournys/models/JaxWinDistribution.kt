/*
 * Holds a tournament's prize table: rank bands, each giving per-player prize and bonus amounts
 * plus band totals and user count, with helpers for display text.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toDecimalFormatNoCama

data class JaxWinDistribution (
    val info: Info
): BaseModel()
{
    data class Info(
        val winDistribution: List<WinDistribution>
    )
    data class WinDistribution(
        val bonusMoney: Double,
        val endRank: Int,
        val prizeMoney: Double,
        val startRank: Int,
        val totalBonus: Double,
        val totalPrize: Double,
        val totalUsers: Int,
        val wonBonus: Double
    ){
        /**
         * Adds bonusMoney to prizeMoney before formatting, so the rupee figure shown is the
         * combined per-player amount.
         */
        fun getPrizeMoneyFormatted(): String = "₹${(prizeMoney + bonusMoney).toDecimalFormat()}"
        fun getWonBonusFormatted(): String = bonusMoney.toDecimalFormatNoCama()
    }

}
