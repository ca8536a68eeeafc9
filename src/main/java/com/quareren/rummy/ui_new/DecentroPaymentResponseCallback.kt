/*
 * Handles a UPI create-payment response by opening its generated link with an ACTION_VIEW intent,
 * or shows the error description if the response failed.
 */
package com.quareren.rummy.ui_new

import android.content.Intent
import android.net.Uri
import com.quareren.rummy.ui.payment.model.CreatePaymentResponse

class DecentroPaymentResponseCallback(private val host:NewAddBalanceActivity):(CreatePaymentResponse)->Unit{
    override fun invoke(it: CreatePaymentResponse) {
        if (it.success) {
            val url = it.info.generatedLink
            // An empty link is ignored: no activity starts and no error is shown.
            if (url.length>0) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                intent.putExtra("orderId", it.info.orderId)
                // The order id is stored on the host before the launch, so it is already set when
                // the launcher's result comes back.
                host.orderId = it.info.orderId
                host.startForResultLauncher.launch(intent)
            }
        } else {
            host.showAmountError(it.description)
        }
    }
}
