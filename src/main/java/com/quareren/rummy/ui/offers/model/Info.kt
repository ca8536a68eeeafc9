/*
 * Bonus name and amount, both nullable and null when not set.
 */
package com.quareren.rummy.ui.offers.model

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("bonus_name") var bonusName: String? = null,
    @SerializedName("amount"    ) var amount    : Int?    = null
)
