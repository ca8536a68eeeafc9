/*
 * Reads the deposit amount from the JSON key user_deposit_amount into a Double.
 */
package com.quareren.rummy.ui.game.model

import com.google.gson.annotations.SerializedName

data class DepositInfo(
    @SerializedName("user_deposit_amount") val userDepositAmount: Double
)
