/*
 * Request and response pair for raising a withdrawal. The request sends amount and beneficiary_id,
 * and the response adds nothing.
 */
package com.quareren.rummy.wallet.data

import com.quareren.rummy.common.base.BaseRequest
import com.quareren.rummy.common.base.BaseResponse

class RaiseWithdrawApi {
    class RaiseWithdrawRequest(
        var amount: Double = 0.0,
        var beneficiary_id: String = ""
    ): BaseRequest()

    class RaiseWithdrawResponse: BaseResponse()
}
