/*
 * Response wrapping a TDSInfo object read from the JSON "data" key.
 */
package com.quareren.rummy.wallet.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse

class TDSBreakUp(
    @SerializedName("data")
    val data: TDSInfo
): BaseResponse()
