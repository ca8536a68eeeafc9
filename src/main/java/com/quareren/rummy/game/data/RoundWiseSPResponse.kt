/*
 * Wraps per-round skill point records, which Gson reads from the JSON "data" field, in a
 * BaseResponse.
 */
package com.quareren.rummy.game.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse

class RoundWiseSPResponse(
    @SerializedName("data")
    val roundWiseSps: List<RoundWiseSP> = arrayListOf()
) : BaseResponse()
