/*
 * Runs a PhonePe payment for an order passed in through the launching intent, then reports whether
 * it succeeded. onCreate initialises the SDK and builds a signed pay request from the intent's
 * request data and checksum. It opens the PhonePe app for a result. onActivityResult uses the
 * orderId saved in onCreate to ask the view model for the order's status, posts true or false to
 * paymentCompletedStatus, and closes the activity.
 */
package com.quareren.rummy.ui.payment.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Window
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.ui.payment.model.CreatePaymentInfo
import com.quareren.rummy.ui.payment.viewModel.PaymentViewModel
import com.phonepe.intent.sdk.api.B2BPGRequestBuilder
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.PhonePeInitException
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment

class PhonePeActivity : BaseActivity() {

    /**
     * Links the launch in onCreate to the result check in onActivityResult.
     */
    val B2B_PG_REQUEST_CODE = 777

    /**
     * Read once, on first use, from the "TOKEN_DATA" extra. It is null when the extra is absent.
     */
    private val createPaymentInfo by lazy {
        intent.getSerializableExtra("TOKEN_DATA") as CreatePaymentInfo?
    }

    // Shared view model bound to this activity and kept in the store
    private val paymentViewModel by store<PaymentViewModel>()

    /**
     * Set in onCreate. If it stays null, no status is requested.
     */
    var orderId: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes neither query the status nor finish.
        if (requestCode == B2B_PG_REQUEST_CODE) {
            // Ask the server for the final status of the order
            this.orderId?.let {
                paymentViewModel.paymentstatus(it, callback = {
                    it.info?.let {
                        // Any status other than "SUCCESS" posts false. A response with null info
                        // posts nothing.
                        if (it.status == "SUCCESS") {
                            paymentViewModel.paymentCompletedStatus.postValue(true)
                        } else {
                            paymentViewModel.paymentCompletedStatus.postValue(false)
                        }
                    }
                })
            }

            // Closes without waiting for the callback, so the outcome arrives only through
            // paymentCompletedStatus.
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        supportActionBar?.hide()


        val environment = PhonePeEnvironment.RELEASE
        val appId = ""
        val merchantId = "MERCHANT_ID_PLACEHOLDER"

        val userId = ""
        val flowId = "MERCHANT_ID_PLACEHOLDER"
        PhonePe.init(this, environment, merchantId, appId)
        Log.i("LOGID", userId)
        Log.i("LOGID", flowId)


        try {

            createPaymentInfo?.let {
                this.orderId = it.orderId
                // After recreation, orderId is restored but the PhonePe app is not launched a
                // second time.
                if (savedInstanceState != null) return@let
                val token = B2BPGRequestBuilder()
                    .setData(it.request)
                    .setChecksum(it.checksum)
                    .setUrl("/pg/v1/pay")
                    .build()

                val intent: Intent? =
                    PhonePe.getImplicitIntent(this, token, "com.phonepe.app")

                // If the SDK returns no intent, nothing starts and the activity stays open.
                intent?.let {
                    startActivityForResult(it, B2B_PG_REQUEST_CODE)
                }

            }

        } catch (e: PhonePeInitException) {
            // An init failure is only printed, and the activity stays open.
            e.printStackTrace()
        }

    }
}
