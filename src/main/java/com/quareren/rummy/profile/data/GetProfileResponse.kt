/*
 * Holds the profile under data, and unlike its siblings it has no default.
 */
package com.quareren.rummy.profile.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse

class GetProfileResponse(
    @SerializedName("data")
    val data: ProfileData
) : BaseResponse()
