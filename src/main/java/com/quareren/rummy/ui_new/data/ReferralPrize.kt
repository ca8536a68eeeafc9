/*
 * Holds one Gson-parsed prize row: a rank and its prize text.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class ReferralPrize(
    @SerializedName("rank")
    var rank: Int = 0,

    @SerializedName("prizes")
    var prizes: String = ""
)
