package com.quareren.rummy.ui.payment.model

/**
 * A UPI app offered on the payment page (PaymentActivity, UPIAppsListAdapter): its package, used
 * for the icon and the intent, and the name shown, which also picks the "<name>Uri" entry of the
 * order's pspUri.
 */
data class UPIAppInfo(
    val packageName: String,
    val appName: String
)
