/*
 * Bonus totals over a user's lifetime, mapped by Gson from snake_case JSON keys.
 */
package com.quareren.rummy.ui.offers.model

import com.google.gson.annotations.SerializedName

data class LifetimeStats(
    @SerializedName("total_bonus") val totalBonus: Double,
    @SerializedName("wagered_bonus") val wageredBonus: Double,
    @SerializedName("pending_bonus") val pendingBonus: Double,
    @SerializedName("expired_bonus") val expiredBonus: Double
)
