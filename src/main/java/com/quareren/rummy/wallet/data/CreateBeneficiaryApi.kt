/*
 * Groups the request and response types for creating a beneficiary. The request carries
 * beneficiary_type, upi_id, acct_no and ifsc_code as mutable strings, all defaulting to empty. The
 * response reads "data" as this file's own InitiateDeposit.
 */
package com.quareren.rummy.wallet.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseRequest
import com.quareren.rummy.common.base.BaseResponse
import java.io.Serializable

class CreateBeneficiaryApi {
    class CreateBeneficiaryRequest(
            var beneficiary_type: String = "",
            var upi_id: String = "",
            var acct_no: String = "",
            var ifsc_code: String = ""
    ): BaseRequest()

    /**
     * data has no default, so a response cannot be built without an InitiateDeposit.
     */
    class CreateBeneficiaryResponse(
            @SerializedName("data")
            val data: InitiateDeposit
    ) : Serializable, BaseResponse()

    /**
     * A separate type from InitiateDepositApi.InitiateDeposit, with the same fields but no
     * upi_uris.
     */
    class InitiateDeposit(
        val order_id: String = "",
        val amount: Double = 0.0,
        val mobile: Long = 0,
        val currency: String = "",
        val notify_url: String = "",
        val payment_session_id: String = "",
        val user_name: String = "",
        val app_id: String = ""
    )
}
