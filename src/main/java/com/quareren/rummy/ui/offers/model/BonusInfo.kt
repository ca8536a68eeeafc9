/*
 * Gson maps snake_case JSON keys onto two nullable bonus lists and lifetime stats.
 */
package com.quareren.rummy.ui.offers.model

import com.google.gson.annotations.SerializedName

data class BonusInfo(
    @SerializedName("pending_bonus_list")  val pendingBonusList: List<BonusItem>?,
    @SerializedName("instant_bonus_list")  val instanceBonusList: List<BonusItem>?,
    @SerializedName("lifetime_stats")  val lifetimeStats: LifetimeStats
)
