/*
 * Decides where the pay action goes once the current payment method is known. For UPI it either
 * opens PaymentActivity or creates a UPI payment, and DecentroPaymentResponseCallback handles the
 * link that payment returns. Any other method opens PaymentActivity directly.
 */
package com.quareren.rummy.ui_new

import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.ui.payment.model.CurrentPaymentMethodInfo
import com.quareren.rummy.ui.payment.view.PaymentActivity
import com.quareren.rummy.utils.PAYMENT_MODE
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment

class CurrentPaymentMethodCallback(private val host:NewAddBalanceActivity):(CurrentPaymentMethodInfo)->Unit{
    override fun invoke(it: CurrentPaymentMethodInfo) {
        if (it.currentPaymentMethod == "UPI") {
            // This stays false unless the PhonePe check runs and finds no UPI apps, so when
            // fetchUPIviaPhonePe is off the code always goes on to create the payment.
            var decentro=false
            if (host.fetchUPIviaPhonePe)
            {
                PhonePe.init(
                    host,
                    PhonePeEnvironment.RELEASE,
                    "MERCHANT_ID_PLACEHOLDER",
                    ""
                )
                val upiAppsInstalledOnDevice = PhonePe.getUpiApps()
                decentro = upiAppsInstalledOnDevice.isEmpty()
            }
            // No UPI app found on the device: fall back to the payment screen
            if (decentro) {
                host.launchActivity<PaymentActivity>(-1, null, DecentroIntentConfigurer(host))
            } else {
                // The payment uses amountInView, not amountWithCalculation. Its mode is always the
                // UPI enum name, whatever selectedPaymentMode holds.
                host.paymentViewModel.createPayment(
                    host.amountInView.toString(),
                    host.appliedPromoCode, false,
                    PAYMENT_MODE.UPI.name,
                    host.packageId, false, callback = DecentroPaymentResponseCallback(host)
                )
            }
        } else host.launchActivity<PaymentActivity>(-1, null, DecentroPaymentIntentConfigurer(host))
    }
}
