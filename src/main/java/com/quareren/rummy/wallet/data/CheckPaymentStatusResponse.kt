/*
 * Response with a top-level status string and deposit details as DepositsData. Both default to
 * empty values.
 */
package com.quareren.rummy.wallet.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.profile.data.DepositsData

class CheckPaymentStatusResponse(
    val status: String = "",
    @SerializedName("data")
    val data: DepositsData = DepositsData()
) : BaseResponse()
