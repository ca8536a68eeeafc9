/*
 * Carries the referral link string, defaulting to an empty string.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class ReferralLinkResponse(
    @SerializedName("referral_link")
    var referralLink: String = ""
)
