/*
 * Pairs the request and response types for OTP verification; mobile is a Long, so it cannot hold
 * leading zeros or a plus sign.
 */
package com.quareren.rummy.onboarding.data

import com.quareren.rummy.common.base.BaseRequest
import com.quareren.rummy.common.base.BaseResponse

class VerifyOtpApi {
    class VerifyOtpRequest(
        var mobile: Long = 0,
        var otp: String = ""
    ) : BaseRequest()

    class VerifyOtpResponse(
        val token: String = "",
        val user_id: String = ""
    ) : BaseResponse()
}
