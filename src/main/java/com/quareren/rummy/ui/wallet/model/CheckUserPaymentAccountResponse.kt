package com.quareren.rummy.ui.wallet.model

import com.quareren.rummy.base.BaseModel

/**
 * Reply of paymentService/checkUserPaymentAccount: an empty notPermittedWithdrawWarning allows the
 * amount typed in the withdraw sheet; otherwise the sheet shows the text.
 */
class CheckUserPaymentAccountResponse(val info: Info = Info()) : BaseModel() {
    class Info(val notPermittedWithdrawWarning: String = "")
}
