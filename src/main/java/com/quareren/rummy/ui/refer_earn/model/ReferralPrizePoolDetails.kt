/*
 * Carries a prize pool reply: status fields and a list of rank-range prizes.
 */
package com.quareren.rummy.ui.refer_earn.model

data class ReferralPrizePoolDetails(
    val description: String,
    val errorCode: Int,
    val info: List<ReferralPrizePoolInfo>,
    val success: Boolean
)
