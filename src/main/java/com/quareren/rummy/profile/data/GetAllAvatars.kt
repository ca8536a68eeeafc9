/*
 * Reads the response's data array as avatar strings, and extends BaseResponse.
 */
package com.quareren.rummy.profile.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse

class GetAllAvatars (
    @SerializedName("data")
    val avatars: List<String> = arrayListOf()
) : BaseResponse()
