/*
 * Wraps the referral reward history entries, defaulting to an empty list.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class ReferralHistoryResponse(
    @SerializedName("history")
    var history: ArrayList<ReferralHistory> = arrayListOf()
)
