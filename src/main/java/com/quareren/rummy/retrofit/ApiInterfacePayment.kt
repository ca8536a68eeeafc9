/*
 * Declares paymentService calls for withdrawals, order creation, payment status, the current
 * payment method, TDS certificates and payment-account checks. It also declares document uploads
 * for PAN, passport, voter ID, driving licence, manual address and Aadhaar. JSON calls send a Gson
 * JsonElement. The uploads are multipart and take prebuilt MultipartBody.Part values whose form
 * names come from the parts themselves. Each method returns an unsent Retrofit Call.
 */
package com.quareren.rummy.retrofit

import com.google.gson.JsonElement
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.kyc_related_classes.model.KycUploadDocResponse
import com.quareren.rummy.ui.payment.model.CreatePaymentResponse
import com.quareren.rummy.ui.payment.model.CurrentPaymentMethodResponse
import com.quareren.rummy.ui.payment.model.PaymentStatusResponse
import com.quareren.rummy.ui.payment.model.TdsCertificateResponse
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterfacePayment{

    @GET("paymentService/getPendingWithdrawals")
    fun getPendingWithdrawals(): Call<PendingWithdrawalResponse>

    @POST("paymentService/requestWithdrawal")
    fun withdrawalmoney(@Body requestBody: JsonElement): Call<BaseModel>

    @POST("paymentService/createOrder")
    fun createOrder(@Body requestBody: JsonElement): Call<CreatePaymentResponse>

    @POST("paymentService/checkPaymentStatus")
    fun checkPaymentStatus(@Body requestBody: JsonElement): Call<PaymentStatusResponse>

    @GET("paymentService/getCurrentPaymentMethod")
    fun getCurrentPaymentMethod(): Call<CurrentPaymentMethodResponse>

    @GET("paymentService/tdsCertificate")
    fun getTdsCertificates(): Call<TdsCertificateResponse>

    @POST("paymentService/cancelWithdrawal")
    fun cancelWithdrawal(@Body requestBody: JsonElement):Call<BaseModel>

    /** Whether the user's payment account may withdraw an amount (warning text when not). */
    @POST("paymentService/checkUserPaymentAccount")
    fun checkUserPaymentAccount(@Body requestBody: JsonElement): Call<com.quareren.rummy.ui.wallet.model.CheckUserPaymentAccountResponse>

    /**
     * Retrofit skips a null image, and a multipart body with no parts cannot be built, so the
     * request fails unless image is non-null; the same holds for the two uploads below.
     */
    @Multipart
    @POST("paymentService/verifyPan")
    fun verifyPan(@Part image: MultipartBody.Part?): Call<AnyModel>

    @Multipart
    @POST("paymentService/verifyPassport")
    fun verifyPassport(@Part image: MultipartBody.Part?): Call<KycUploadDocResponse>

    @Multipart
    @POST("paymentService/verifyVoterId")
    fun verifyVoterId(@Part image: MultipartBody.Part?): Call<KycUploadDocResponse>

    /**
     * Posts under the userService prefix, not paymentService, even though it is declared here;
     * with both parts null the request cannot be built, as with verifyPan.
     */
    @Multipart
    @POST("userService/drivingLicenseVerification")
    fun verifyDrivingLicense(
        @Part id: MultipartBody.Part?,
        @Part image: MultipartBody.Part?
    ): Call<KycUploadDocResponse>

    @Multipart
    @POST("paymentService/manualAddressVerification")
    fun manualAddressVerification(
        @Part id: MultipartBody.Part?,
        @Part image: MultipartBody.Part?
    ): Call<KycUploadDocResponse>

    /**
     * Unlike the other document checks, Aadhaar verification sends a JSON body, not a multipart
     * upload.
     */
    @POST("paymentService/verifyAadhaar")
    fun verifyAadhaar(@Body requestBody: JsonElement): Call<AnyModel>
}
