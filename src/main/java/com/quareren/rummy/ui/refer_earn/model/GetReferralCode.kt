/*
 * Referral-code response with a success flag, error code and description, and an info payload.
 */
package com.quareren.rummy.ui.refer_earn.model

data class GetReferralCode(
    val success: Boolean,
    val errorCode: Int,
    val errorDesc: String,
    val info: ReferralCodeInfo
)
