/*
 * Builds JSON bodies for payment endpoints and sends them through apiServicesPayment with the
 * execute extension, passing activity from BaseViewModel. Results go to both LiveData and optional
 * caller callbacks, with the LiveData always set before the callback runs. Both order-creating
 * methods write the same createPaymentResponse, so observers cannot tell which one produced a
 * value. Status checks feed paymentStatus, while the payment-method and TDS lookups reach callers
 * only through callbacks.
 */
package com.quareren.rummy.ui.payment.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.payment.model.CreatePaymentResponse
import com.quareren.rummy.ui.payment.model.CurrentPaymentMethodInfo
import com.quareren.rummy.ui.payment.model.PaymentStatusResponse
import com.quareren.rummy.ui.payment.model.TdsCertificateResponse

class PaymentViewModel : BaseViewModel() {

    /**
     * Public and mutable, and nothing in this class writes it, so its value comes only from
     * outside callers.
     */
    val paymentCompletedStatus = MutableLiveData<Boolean>()

    private val _createPaymentResponse = MutableLiveData<CreatePaymentResponse>()
    val createPaymentResponse: LiveData<CreatePaymentResponse> get() = _createPaymentResponse

    private val _paymentStatus = MutableLiveData<PaymentStatusResponse>()
    val paymentStatus: LiveData<PaymentStatusResponse> get() = _paymentStatus

    fun createPayment(amount: String, promocode: String? = null, isUpgrade: Boolean = false, payment_mode: String = "others",
                      packageId: String? = null, isUsingWalletBalance: Boolean = false, depositType: String? = "DEPOSIT",
                      paymentInstrument: String? = "PAY_PAGE",upi_id: String? ="", callback: ((CreatePaymentResponse) -> Unit)? = null) {
        // Gson stores a null String argument as JSON null, so an absent promocode, packageId,
        // depositType or upi_id is still sent as an explicit null key.
        val json = JsonObject().apply {
            addProperty("amount", amount)
            addProperty("promocode", promocode)
            addProperty("is_upgrade", isUpgrade)
            addProperty("package_id", packageId)
            addProperty("payment_mode", payment_mode)
            addProperty("is_using_wallet_balance", isUsingWalletBalance)
            addProperty("deposit_type", depositType)
            addProperty("upi_id", upi_id)
        }
        // The catch only covers exceptions thrown while the call is being set up; failures
        // reported later through execute never reach it.
        try {
            apiServicesPayment.createOrder(json).execute(
                activity,
                true,
                callback = { response ->
                    _createPaymentResponse.value = response
                    callback?.invoke(response)
                }
            )
        } catch (e: Exception) {
            // A toast appears only when the exception has a localized message and context is
            // non-null; otherwise the failure is dropped silently.
            e.localizedMessage?.let { context?.showToast(it) }
        }

    }

    fun createPaymentForSubscriptionModel(
        amount: String,
        payment_mode: String = "others",
        packageId: String = "others",
        isUsingWalletBalance: Boolean = false,
        isUpgrade: Boolean = false,
        paymentInstrument: String = "PAY_PAGE",
        package_name: String = "com.phonepe.app",
        depositType: String = "SUBSCRIPTION",
        callback: ((CreatePaymentResponse) -> Unit)? = null
    ){
        // Sends only five fields, so no promocode or upi_id key reaches the server for
        // subscription orders.
        val json = JsonObject().apply {
            addProperty("amount", amount)
            addProperty("payment_mode", payment_mode)
            addProperty("package_id", packageId)
            addProperty("is_using_wallet_balance", isUsingWalletBalance)
            addProperty("deposit_type", depositType)
        }

        // Has no try/catch, unlike createPayment, so a synchronous exception here reaches the
        // caller.
        apiServicesPayment.createOrder(json).execute(
            activity,
            true,
            callback = { response ->
                _createPaymentResponse.value = response
                callback?.invoke(response)
            }
        )

    }

    fun getCurrentPaymentMethod(callback: ((CurrentPaymentMethodInfo) -> Unit)? = null) {
        apiServicesPayment.getCurrentPaymentMethod().execute(activity, callback = { response ->
            if (response.success) {
                callback?.invoke(response.info)
            }
        })
    }

    fun getTdsCertificates(callback: (TdsCertificateResponse) -> Unit) {
        // The whole response is forwarded without checking a success flag, so callers must inspect
        // it themselves.
        apiServicesPayment.getTdsCertificates().execute(activity, callback = { response ->
            callback.invoke(response)
        })
    }

    fun paymentstatus(
        orderId: String?,
        status: String = "",
        callback: (PaymentStatusResponse) -> Unit = {}
    ) {

        val json = JsonObject().apply {
            // Kotlin's toString on a null String gives the text "null", so a null orderId is sent
            // as that four-letter string rather than JSON null.
            addProperty("orderId", orderId.toString())
            addProperty("status", status)
        }

        // The response is stored in paymentStatus before the callback runs, so observers see the
        // result at least as early as the caller does.
        apiServicesPayment.checkPaymentStatus(json).execute(
            activity,
            true,
            callback = { response ->
                _paymentStatus.value = response
                callback.invoke(response)
            }
        )
    }
}
