package com.quareren.rummy.utils

/** Payment modes sent to paymentService/createOrder as payment_mode (by name). */
enum class PAYMENT_MODE {
    UPI,
    UPI_COLLECT,
    CARD,
    NET_BANKING
}
