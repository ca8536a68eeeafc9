/*
 * Holds one user's skill-bar record, which Gson fills from the "info" object of SkillBarResponse.
 */
package com.quareren.rummy.ui.offers.model

import com.google.gson.annotations.SerializedName

/**
 * Gson binds each property by its SerializedName key, not its Kotlin name, so sbp fills
 * totalSkillPoints and the keys ending in _from_config fill amount, minpoints and maxpoints.
 */
data class SkillInfo(
    @SerializedName("_id") var Id: String,
    @SerializedName("userName") var userName: String,
    @SerializedName("userUniqueId") var userUniqueId: String,
    @SerializedName("sbp") var totalSkillPoints: Int,
    @SerializedName("status") var status: String,
    @SerializedName("planId") var planId: String,
    @SerializedName("amount_from_config") var amount: Double,
    @SerializedName("rank") var rank: Int,
    @SerializedName("bonus") var bonus: Boolean,
    @SerializedName("minPoints_from_config") var minpoints: Int,
    @SerializedName("maxPoints_from_config") var maxpoints: Int,
) {
}
