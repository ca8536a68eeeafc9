/*
 * Groups the KYC verification request and response types; the response's data returns an
 * initial_txn_id.
 */
package com.quareren.rummy.profile.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseRequest
import com.quareren.rummy.common.base.BaseResponse

class VerifyKycApi {

    /**
     * The OTP fields default to false and empty, so a request can be built with only
     * document_type, epic_no and dob filled.
     */
    class VerifyKycRequest(
            var document_type: String = "",
            var epic_no: String = "",
            var dob: String = "",
            var otp_generated: Boolean = false,
            var initial_txn_id: String = "",
            var otp_value: String = ""
    ) : BaseRequest()

    class VerifyKycData(var initial_txn_id: String = "")

    /**
     * Gson maps the JSON "data" object onto VerifyKycData.
     */
    class VerifyKycResponse(@SerializedName("data") val data : VerifyKycData) : BaseResponse()

}
