/*
 * Wraps the deposits section under the JSON key data, which defaults to empty.
 */
package com.quareren.rummy.profile.data

import com.google.gson.annotations.SerializedName

class DepositLimitsResponse(
    @SerializedName("data")
    val data: DepositsData = DepositsData()
)
