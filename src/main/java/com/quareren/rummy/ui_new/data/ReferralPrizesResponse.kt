/*
 * Gson response wrapper holding the ranked referral prize list, empty by default.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

data class ReferralPrizesResponse(
    @SerializedName("prizes")
    var prizes: ArrayList<ReferralPrize> = arrayListOf()
)
