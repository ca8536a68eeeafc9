package com.quareren.rummy.ui.offers.model

import com.quareren.rummy.extensions.toDecimalFormat
import java.io.Serializable

/**
 * One referred user in ReferralDataResponse, shown by the referral adapters (name, masked mobile,
 * amount). Same derived fields as refer_earn GetMyReferrals.Referrals.
 */
data class ReferralDataInfo(
    val userName: String? = null,
    val mobile: String? = null,
    val amount: Double? = null,
) : Serializable {
    val amountFormated: String?
        get() = amount?.toDecimalFormat()

    // For example, mobile "9876543210" becomes "xxxxxxx210".
    val maskMobile: String
        get() = "xxxxxxx" + mobile.orEmpty().takeLast(3)
}
