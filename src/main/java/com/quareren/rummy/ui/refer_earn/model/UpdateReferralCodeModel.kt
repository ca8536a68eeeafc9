/*
 * Holds the reply to a referral code update: an info block added to the fields BaseModel already
 * holds.
 */
package com.quareren.rummy.ui.refer_earn.model

import com.quareren.rummy.base.BaseModel

data class UpdateReferralCodeModel(
    val info: UpdateReferralInfo
) : BaseModel() {
    /**
     * All fields are nullable with null defaults, so callers must check each before use.
     */
    data class UpdateReferralInfo(
        var code: String? = null,
        var amt1: Double? = null,
        var amt2: Double? = null,
        var text: String? = null,
        var referral_amount: String? = null
    )
}
