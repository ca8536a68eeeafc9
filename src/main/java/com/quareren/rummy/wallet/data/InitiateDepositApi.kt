/*
 * Pairs a deposit request with the response that returns a payment session. The request sends an
 * amount, a bonus_code_id and a deposits_provider. The response wraps an InitiateDeposit under
 * "data".
 */
package com.quareren.rummy.wallet.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseRequest
import com.quareren.rummy.common.base.BaseResponse
import java.io.Serializable

class InitiateDepositApi {
    /**
     * All three fields are mutable. The amount defaults to 0.0 and the two strings default to
     * empty.
     */
    class InitiateDepositRequest(
            var amount: Double = 0.0,
            var bonus_code_id: String = "",
            var deposits_provider: String = "",
    ): BaseRequest()

    /**
     * data has no default, so every response needs an InitiateDeposit.
     */
    class InitiateDepositResponse(
        @SerializedName("data")
        val data: InitiateDeposit
    ) : Serializable, BaseResponse()

    /**
     * Payment-session details for an order. upi_uris maps string keys to string values and starts
     * empty, and it is the one field that CreateBeneficiaryApi.InitiateDeposit lacks.
     */
    class InitiateDeposit(
            val order_id: String = "",
            val amount: Double = 0.0,
            val mobile: Long = 0,
            val currency: String = "",
            val notify_url: String = "",
            val payment_session_id: String = "",
            val user_name: String = "",
            val app_id: String = "",
            val upi_uris : MutableMap<String, String> = mutableMapOf()
    )
}
