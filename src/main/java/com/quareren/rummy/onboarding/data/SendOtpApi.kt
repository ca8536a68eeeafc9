/*
 * Pairs the request and response types for the send-OTP call; unset request fields keep
 * empty-string or zero defaults instead of null.
 */
package com.quareren.rummy.onboarding.data

import com.quareren.rummy.common.base.BaseRequest
import com.quareren.rummy.common.base.BaseResponse

class SendOtpApi {
    class SendOtpRequest(
        var aaid: String = "",
        var mobile: Long = 0,
        var device_id: String = "",
        var user_state: String = "",
        var user_source: String = ""
    ) : BaseRequest()

    class SendOtpResponse() : BaseResponse()
}
