/*
 * Reads the data array into Banner records, empty by default, and extends BaseResponse.
 */
package com.quareren.rummy.profile.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse

class GetBannersResponse(
    @SerializedName("data")
    val banners: List<Banner> = arrayListOf()
): BaseResponse()
