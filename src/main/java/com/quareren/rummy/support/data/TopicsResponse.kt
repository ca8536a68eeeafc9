/*
 * Wraps one TopicsData object read from the "data" JSON key, alongside BaseResponse's fields.
 */
package com.quareren.rummy.support.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse

class TopicsResponse(
    @SerializedName("data")
    val data: TopicsData
): BaseResponse()
