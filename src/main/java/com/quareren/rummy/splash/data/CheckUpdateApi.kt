/*
 * Holds the request and response shapes for the app update check, where Gson reads the update
 * details from the "data" key.
 */
package com.quareren.rummy.splash.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseRequest
import com.quareren.rummy.common.base.BaseResponse

class CheckUpdateApi {
    class CheckAppUpdateRequest : BaseRequest()

    data class CheckAppUpdateResponse(
        @SerializedName("data") val data: AppUpdate = AppUpdate()
    ) : BaseResponse()

    /**
     * Every field has a default, so a key missing from the JSON leaves an empty string, an empty
     * list or false.
     */
    class AppUpdate(
        val apk_version: String = "",
        val banned_states: List<String> = ArrayList(),
        val new_features: List<String> = ArrayList(),
        val splash_url: String = "",
        val force_update: Boolean = false,
        val apk_download_url: String = ""
    )
}
