/*
 * Nests the request and response types of a token refresh, built on BaseRequest and BaseResponse.
 */
package com.quareren.rummy.lobby.data

import com.quareren.rummy.common.base.BaseRequest
import com.quareren.rummy.common.base.BaseResponse

class RefreshTokenApi{

    class RefreshTokenRequest(
        var user_id: Long = 0, var aaid: String = "",
        var device_id: String = "",
        var user_state: String = "",
        var latitude : String = "",
        var longitude : String = "",
        var apk_version : String = ""
    ) : BaseRequest()

    /**
     * The response returns user_id as a String, while the request sends it as a Long.
     */
    class RefreshTokenResponse(
        val token : String = "",
        val user_id : String = ""
    ) : BaseResponse()

}
