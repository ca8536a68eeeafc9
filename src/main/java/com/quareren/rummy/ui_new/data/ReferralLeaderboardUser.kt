/*
 * Holds one leaderboard row with username, nullable profile image path, referral count and rank,
 * each defaulting to empty or zero.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class ReferralLeaderboardUser(
    @SerializedName("username")
    var username: String = "",
    @SerializedName("profile_path")
    var profileImage: String? = "",
    @SerializedName("referral_count")
    var referralCount: Int = 0,
    @SerializedName("rank")
    var rank: Int = 0,

)
