/*
 * Runs a Cashfree web checkout for an order passed in through the intent and reports the outcome.
 * onCreate registers this activity as the SDK's checkout callback, copies the order id and payment
 * session id from the CreatePaymentInfo extra into fields, and then starts the payment. Those
 * fields must be filled before initiatePaymentNew builds the session. The SDK later calls
 * onPaymentVerify or onPaymentFailure, which send attribution events, ask PaymentViewModel for the
 * order's status, post the completion flag and finish. An observer on paymentStatus copies the
 * returned orderId and status into the intent and returns it as the activity result.
 */
package com.quareren.rummy.ui.payment.view

import android.os.Bundle
import android.util.Log
import android.view.Window
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.and
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.extensions.viewModel
import com.quareren.rummy.new_login_flow.GuestUserViewModel
import com.quareren.rummy.ui.payment.model.CreatePaymentInfo
import com.quareren.rummy.ui.payment.viewModel.PaymentViewModel
import com.quareren.rummy.utils.BranchHelper
import com.quareren.rummy.utils.Constants

class CashFreePaymentPortrait : BaseActivity(), CFCheckoutResponseCallback {

    /**
     * Null when the intent carries no TOKEN_DATA extra, and then onCreate starts no payment.
     */
    private val createPaymentInfo: CreatePaymentInfo? by lazy {
        intent.getSerializableExtra("TOKEN_DATA") as CreatePaymentInfo?
    }
    private val amount: String by lazy {
        intent.getStringExtras("AMOUNT")
    }
    private val couponCode: String by lazy {
        intent.getStringExtras("CouponCode")
    }
    private val isFromKyc: Boolean by lazy {
        intent.getBooleanExtra("isFromKyc",false)
    }

    private val viewModel by store<PaymentViewModel>()
    val guestUserViewModel by viewModel<GuestUserViewModel>()

    // Shared Cashfree gateway instance; the SDK must have been initialized beforehand.
    val gatewayService: CFPaymentGatewayService by lazy {
        CFPaymentGatewayService.getInstance()
    }

    private var order_id = ""
    private var token = ""
    /**
     * Never reassigned in this class, so every session is built against the production
     * environment.
     */
    private var cfEnvironment = CFSession.Environment.PRODUCTION


    private fun initiatePaymentNew(
        createPaymentInfo: CreatePaymentInfo,
        from: String,
        upiAppId: String
    ) {
        log("host", cfEnvironment)
        try {

            // Reads order_id and token from the fields, not from the parameters, so onCreate must
            // set them first.
            val cfSession = CFSession.CFSessionBuilder()
                .setEnvironment(cfEnvironment)
                .setPaymentSessionID(token)
                .setOrderId(order_id).build()
            val cfTheme: CFWebCheckoutTheme = CFWebCheckoutTheme.CFWebCheckoutThemeBuilder()
                .setNavigationBarBackgroundColor(
                    "#000000"
                )
                .setNavigationBarTextColor(
                    "#FFFFFF"
                ).build()


            val cfPayment = CFWebCheckoutPayment.CFWebCheckoutPaymentBuilder()
                .setSession(cfSession)
                .setCFWebCheckoutUITheme(cfTheme)
                .build()

            // Opens the hosted checkout, and the result arrives later through onPaymentVerify or
            // onPaymentFailure. A CFException from building or starting the payment is only
            // printed, which leaves the activity open with no payment running.
            gatewayService.doPayment(
                this@CashFreePaymentPortrait,
                cfPayment
            )

        } catch (cfException: CFException) {
            cfException.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Window features must be requested before the content view is set, or Android throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        supportActionBar?.hide()

        try {
            // Registering here, before doPayment runs, gives the SDK a receiver for the checkout
            // outcome.
            gatewayService.setCheckoutCallback(this)
            AnalyticsUtil.sendPaymentEventsToBackend()
        } catch (cfException: CFException) {
            cfException.printStackTrace()
        }

        createPaymentInfo?.let {
            Log.i(
                "createPaymentInfo",
                it.toString()
            )
            order_id = it.orderId
            token = it.paymentSessionID
            val from = intent.getStringExtras("from")
            val upiAppId = intent.getStringExtras("upi_app_id")
            initiatePaymentNew(it, from, upiAppId)
        }

        // Each status response refreshes the profile. Only a response with non-null info sets the
        // result and closes the activity, so a response without info leaves it open.
        viewModel.paymentStatus.observe(this) { paymentStatusResponse ->
            Log.i(
                "paymentStatus",
                paymentStatusResponse.toString()
            )
            profileViewModel.getUserProfileDetailsInfo(true)
            val info = paymentStatusResponse.info
            if (info != null) {

                intent.putExtra("orderId", info.orderId)
                intent.putExtra("status", info.status)
                // ActivityRequestCode, which is 2, is passed as the result code rather than
                // RESULT_OK, so the caller sees 2.
                setResult(ActivityRequestCode, intent)
                finish()

            }
        }


    }


    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse, orderId: String) {
        try {
            if (isFromKyc)
            {
                BranchHelper().addEvent(Constants.CommonEvents.JAX_KYC_PAYMENTFAIL,
                    "Amount" and amount,
                    "PGName" and intent.getStringExtras("upi_app_id")
                )
            }else {
                BranchHelper().addEvent(Constants.CommonEvents.JAX_PAYMENTFAIL,
                    "Amount" and amount,
                    "PGName" and intent.getStringExtras("upi_app_id")
                )
            }
            // The false completion flag is posted only once the status lookup returns.
            viewModel.paymentstatus(orderId)
            {
                viewModel.paymentCompletedStatus.postValue(false)
                finish()
            }
        }
        catch (e:Exception)
        {
            e.printStackTrace()
        }


        finish()


    }

    /**
     * Property initializers run at construction, so this value is set before the observer in
     * onCreate reads it.
     */
    private val ActivityRequestCode = 2


    override fun onPaymentVerify(orderId: String) {
        Log.d(
            "PaymentService :",
            "orderId : $orderId, payment is successfull"
        )
        // A UPI payment stores its upi_app_id, defaulting to others, on the cached profile, and
        // any other payment stores others. Nothing is stored if the profile has not loaded.
        if (intent.getStringExtras("from", "others") == "upi") {
            (profileViewModel.userProfileInfo.value)?.last_used_payment_option =
                intent.getStringExtras(
                    "upi_app_id", "others"
                )
        } else {
            (profileViewModel.userProfileInfo.value)?.last_used_payment_option = "others"
        }



        if (retrieveString("USER_CATEGORY") == "NEWUSER") {

            try {

                // If the device-usage response or its flag has not loaded, the !! throws and the
                // catch only logs it, so neither new-user event is sent.
                if (!guestUserViewModel.checkDeviceUsageResponse.value?.info?.is_used_device!!) {

                    BranchHelper().addEvent(Constants.CommonEvents.JAX_FIRSTDEPOSIT,
                        "Amount" and amount,"CouponCode" and couponCode)
                } else {
                    triggerCustomFirebaseEvent("NEW_USER_OLD DEVICE_JAX__DEPOSIT")

                }

            } catch (e: Exception) {
                Log.d("Signup Event exception", e.stackTrace.toString())
            }
        }
        else {
            // Users outside NEWUSER get the plain deposit event, while the first-deposit path
            // above is only for NEWUSER.
            BranchHelper().addEvent(Constants.CommonEvents.JAX_DEPOSIT,
                "Amount" and amount,"CouponCode" and couponCode)

        }
        // Sent in addition to the deposit event chosen above, not instead of it.
        if (isFromKyc)
        {
            BranchHelper().addEvent(Constants.CommonEvents.JAX_KYC_DEPOSIT,
                "Amount" and amount,"CouponCode" and couponCode)
        }

        // Refreshes the profile and posts true once the server status returns.
        viewModel.paymentstatus(orderId) {
            profileViewModel.getUserProfileDetailsInfo(false, true)
            viewModel.paymentCompletedStatus.postValue(true)
            finish()

        }

        finish()
    }


}
