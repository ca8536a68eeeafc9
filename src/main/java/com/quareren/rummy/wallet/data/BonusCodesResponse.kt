/*
 * Serializable response that lists bonus codes under the "data" key and defaults to an empty
 * mutable list.
 */
package com.quareren.rummy.wallet.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse
import java.io.Serializable

class BonusCodesResponse(
    @SerializedName("data")
    val data: MutableList<BonusCode> = mutableListOf()
) : Serializable, BaseResponse()
