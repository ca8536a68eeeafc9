/*
 * Response whose "data" key holds bank, branch, state and IFSC details.
 */
package com.quareren.rummy.wallet.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse

class CheckIfscResponse(
    @SerializedName("data")
    val data: Data = Data()
) : BaseResponse()
