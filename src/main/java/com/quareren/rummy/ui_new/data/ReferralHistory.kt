package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

//referral rewards
data class ReferralHistory(
    @SerializedName("datetime")
    var dateTimer: String = "",
    @SerializedName("rank")
    var rank: Int = 0,
    @SerializedName("referral_count")
    var referrals: Int = 0,
    @SerializedName("prizes")
    var prizes: String = "",
)
