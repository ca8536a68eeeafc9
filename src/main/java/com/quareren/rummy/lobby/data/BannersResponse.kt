/*
 * Holds a list of banners, read by Gson from the JSON key data, on top of BaseResponse; the list
 * defaults to empty.
 */
package com.quareren.rummy.lobby.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse
import java.io.Serializable

class BannersResponse(
    @SerializedName("data")
    val banners: List<Banner> = arrayListOf()
) : BaseResponse(), Serializable
