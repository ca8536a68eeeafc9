/*
 * Response whose "data" holds a GstInfo, which has no default.
 */
package com.quareren.rummy.wallet.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse

class GSTBreakUp(
    @SerializedName("data")
    val data: GstInfo
): BaseResponse()
