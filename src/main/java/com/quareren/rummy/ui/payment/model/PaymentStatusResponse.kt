package com.quareren.rummy.ui.payment.model

import com.quareren.rummy.base.BaseModel

/**
 * Reply of paymentService/checkPaymentStatus: the order and its state ("SUCCESS", "FAILED",
 * "PENDING" ...), handed back to the screen that started the payment.
 */
class PaymentStatusResponse(val info: Info = Info()) : BaseModel() {
    class Info(val orderId: String = "", val status: String = "")
}
