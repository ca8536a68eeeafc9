/*
 * Pairs the limits and tracking sections, mapping their snake_case JSON keys. Each section
 * defaults to an all-zero instance.
 */
package com.quareren.rummy.profile.data

import com.google.gson.annotations.SerializedName

class DepositsData(
    @SerializedName("deposit_limits")
    val depositLimits: DepositLimits = DepositLimits(),

    @SerializedName("deposit_tracking")
    val depositTracking: DepositTracking = DepositTracking()
)
