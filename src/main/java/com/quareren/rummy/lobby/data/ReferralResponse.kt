/*
 * Extends BaseResponse and uses Gson to map the JSON "data" field to a Refer.
 */
package com.quareren.rummy.lobby.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse
import java.io.Serializable

class ReferralResponse(
    @SerializedName("data") val refer: Refer = Refer()
) : BaseResponse(), Serializable
