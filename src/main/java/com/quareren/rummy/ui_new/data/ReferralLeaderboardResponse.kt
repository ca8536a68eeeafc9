/*
 * Carries the referral leaderboard plus the current user's own entry, which has no default.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class ReferralLeaderboardResponse(

    @SerializedName("leaderboard")
    var leaderboard: ArrayList<ReferralLeaderboardUser> = arrayListOf(),
    @SerializedName("current_user")
    var currentUser: ReferralLeaderboardUser
)
