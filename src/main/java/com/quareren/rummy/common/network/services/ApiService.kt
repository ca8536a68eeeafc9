/*
 * Declares the server's REST endpoints as Retrofit suspend functions, each path resolved against
 * the base URL given to the Retrofit instance that creates the implementation. Every call returns
 * a Response wrapper, so non-2xx status codes arrive as values the caller must check with
 * isSuccessful rather than as exceptions, while network failures still throw. Request and response
 * bodies are serialized and parsed by whatever converter that Retrofit instance was built with.
 * The companion helper writes a Bitmap as a JPEG file in the app cache directory and returns that
 * File.
 */
package com.quareren.rummy.common.network.services

import android.graphics.Bitmap

import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.MyApplication
import com.quareren.rummy.game.data.RoundWiseSPResponse
import com.quareren.rummy.game.data.SkillPointGroup
import com.quareren.rummy.lobby.data.BannersResponse
import com.quareren.rummy.lobby.data.ReferralResponse
import com.quareren.rummy.lobby.data.RefreshTokenApi
import com.quareren.rummy.onboarding.data.BranchDataRequest
import com.quareren.rummy.onboarding.data.SendOtpApi
import com.quareren.rummy.onboarding.data.VerifyOtpApi
import com.quareren.rummy.profile.data.DepositLimitsResponse
import com.quareren.rummy.profile.data.GetAllAvatars
import com.quareren.rummy.profile.data.GetProfileResponse
import com.quareren.rummy.profile.data.GetTransactionHistory
import com.quareren.rummy.profile.data.MemesResponse
import com.quareren.rummy.profile.data.UpdateUserName
import com.quareren.rummy.profile.data.VerifyKycApi
import com.quareren.rummy.splash.data.CheckUpdateApi
import com.quareren.rummy.support.data.TicketsResponse
import com.quareren.rummy.support.data.TopicsResponse
import com.quareren.rummy.wallet.data.BeneficiariesResponse
import com.quareren.rummy.wallet.data.BonusCodesResponse
import com.quareren.rummy.wallet.data.ChangePrimaryBeneficiary
import com.quareren.rummy.wallet.data.CheckIfscResponse
import com.quareren.rummy.wallet.data.CheckPaymentStatusResponse
import com.quareren.rummy.wallet.data.CreateBeneficiaryApi
import com.quareren.rummy.wallet.data.GSTBreakUp
import com.quareren.rummy.wallet.data.InitiateDepositApi
import com.quareren.rummy.wallet.data.PendingWithdrawals
import com.quareren.rummy.wallet.data.RaiseWithdrawApi
import com.quareren.rummy.wallet.data.ReversePendingWithdrawal
import com.quareren.rummy.wallet.data.TDSBreakUp

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {
    @POST("user_service/send_otp")
    suspend fun sendOtp(@Body request: SendOtpApi.SendOtpRequest): Response<SendOtpApi.SendOtpResponse>
    @POST("user_service/verify_otp")
    suspend fun verifyOtp(@Body request: VerifyOtpApi.VerifyOtpRequest): Response<VerifyOtpApi.VerifyOtpResponse>
    @POST("user_service/verify_kyc")
    suspend fun verifyKyc(@Body request: VerifyKycApi.VerifyKycRequest): Response<VerifyKycApi.VerifyKycResponse>
    /**
     * Takes no parameters, so the request is a bare GET on the path.
     */
    @GET("user_service/app/check_for_updates")
    suspend fun checkAppUpdateAvailable(): Response<CheckUpdateApi.CheckAppUpdateResponse>
    @POST("user_service/refresh_token")
    suspend fun refreshToken(@Body request: RefreshTokenApi.RefreshTokenRequest): Response<RefreshTokenApi.RefreshTokenResponse>
    @POST("user_service/facebook_event")
    suspend fun sendBranchData(@Body request: BranchDataRequest): Response<BaseResponse>

    @GET("user_service/get_user_profile")
    suspend fun getProfile(): Response<GetProfileResponse>
    @GET("wallet_service/beneficiary/fetch_all")
    suspend fun getBeneficiaries(): Response<BeneficiariesResponse>
    @GET("wallet_service/bonus_codes/active")
    suspend fun getBonusCodes(): Response<BonusCodesResponse>
    @GET("user_service/banners/active")
    suspend fun getBanners(): Response<BannersResponse>
    @POST("wallet_service/beneficiary/add")
    suspend fun createBeneficiaryDetails(@Body request: CreateBeneficiaryApi.CreateBeneficiaryRequest): Response<CreateBeneficiaryApi.CreateBeneficiaryResponse>
    /**
     * The code is sent as the ifsc_code query parameter, URL-encoded by Retrofit; the non-null
     * type keeps a null argument from being passed.
     */
    @GET("wallet_service/beneficiary/ifsc_details")
    suspend fun checkIsIfscValid(@Query("ifsc_code") ifscCode: String): Response<CheckIfscResponse>
    @POST("wallet_service/initiate_collect")
    suspend fun initiateDeposit(@Body request: InitiateDepositApi.InitiateDepositRequest): Response<InitiateDepositApi.InitiateDepositResponse>
    /**
     * orderId is sent as the order_id query parameter.
     */
    @GET("wallet_service/check_payment_status")
    suspend fun checkPaymentStatus(@Query("order_id") orderId:String): Response<CheckPaymentStatusResponse>
    @PUT("wallet_service/beneficiary/change_primary")
    suspend fun changePrimaryBeneficiary(@Body beneficiary: ChangePrimaryBeneficiary): Response<BaseResponse>
    @PUT("wallet_service/payouts/reverse")
    suspend fun reversePendingWithdrawal(@Body reversal: ReversePendingWithdrawal): Response<BaseResponse>
    @GET("wallet_service/beneficiary/fetch_from_mobile")
    suspend fun fetchUpiId(): Response<BaseResponse>
    /**
     * The Double goes into the query through its string form, so 500.0 is sent as amount=500.0,
     * not amount=500.
     */
    @GET("wallet_service/gst_distribution")
    suspend fun getGST(@Query("amount") amount: Double): Response<GSTBreakUp>
    @GET("wallet_service/payouts/calculate_tds")
    suspend fun getTDS(@Query("amount") amount: Double): Response<TDSBreakUp>
    @POST("wallet_service/payouts/initiate")
    suspend fun raiseWithdrawRequest(@Body request: RaiseWithdrawApi.RaiseWithdrawRequest): Response<BaseResponse>
    /**
     * Query names differ from the Kotlin parameters: cat is sent as category, so limit 20 and page
     * 2 yield ?limit=20&page=2&category=<cat>.
     */
    @GET("wallet_service/get_transaction_history")
    suspend fun getTransactions(@Query("limit")limit: Int, @Query("page")page: Int, @Query("category")cat : String): Response<GetTransactionHistory>
    @GET("user_service/get_all_avatars")
    suspend fun getAllAvatars(): Response<GetAllAvatars>
    /**
     * Multipart form: option and image become parts named by their annotations, while file is a
     * ready-made MultipartBody.Part that carries its own name and filename headers, and a null
     * file is left out of the body.
     */
    @Multipart
    @PUT("user_service/update_user_avatar")
    suspend fun updateUserAvatar(
        @Part("option") option: RequestBody,
        @Part("image") image: RequestBody,
        @Part file: MultipartBody.Part?
    ): Response<BaseResponse>
    /**
     * Same path as updateUserAvatar but sent as a URL-encoded form of plain strings; a null file
     * drops that field from the form.
     */
    @FormUrlEncoded
    @PUT("user_service/update_user_avatar")
    suspend fun updateDefaultAvatar(
        @Field("option") option: String,
        @Field("image") image: String,
        @Field("file") file: String?
    ): Response<BaseResponse>
    @PUT("user_service/update_user_name")
    suspend fun updateUserName(@Body request: UpdateUserName): Response<BaseResponse>
    @GET("user_service/game_reactions/active")
    suspend fun getMemes(): Response<MemesResponse>
    @GET("user_service/support/topics/fetch")
    suspend fun fetchTopics(): Response<TopicsResponse>
    /**
     * Same limit and page paging as getTransactions, without a category filter.
     */
    @GET("user_service/support/tickets/fetch")
    suspend fun fetchTickets(@Query("limit") limit: Int, @Query("page") page: Int): Response<TicketsResponse>
    /**
     * Every part is nullable and Retrofit omits each null part, so the server receives only the
     * fields that were supplied.
     */
    @Multipart
    @POST("user_service/support/tickets/raise")
    suspend fun raiseSupportTicket(
        @Part("main_topic") mainTopic: RequestBody?,
        @Part("topic_name") topicName: RequestBody?,
        @Part("sub_topic_name") subTopicName: RequestBody?,
        @Part("reference_id") referenceId: RequestBody?,
        @Part("user_query") userQuery: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Response<BaseResponse>
    @GET("user_service/deposit_limits")
    suspend fun getDepositLimits(): Response<DepositLimitsResponse>
    /**
     * Unlike the snake_case names elsewhere, this query parameter is sent as subscriptionId.
     */
    @GET("user_service/game/subscriptions/round_wise_skillpoints")
    suspend fun getRoundWiseSkillPoints(@Query("subscriptionId") subscriptionId: String): Response<RoundWiseSPResponse>
    @GET("user_service/game/skillpoints_info")
    suspend fun getSkillPointsInfoTable(): Response<SkillPointGroup>
    @GET("wallet_service/payouts/pending")
    suspend fun getPendingWithdrawals(): Response<PendingWithdrawals>
    @GET("user_service/referral/generate_link")
    suspend fun getReferralLink(): Response<ReferralResponse>

    /**
     * PUT with neither body nor parameters; Retrofit sends an empty request body, since OkHttp
     * requires one for PUT.
     */
    @PUT("user_service/logout")
    suspend fun logout(): Response<BaseResponse>



    companion object {
        // Compresses the bitmap to JPEG at quality 40 and stores it in a new file under the app
        // cache directory, returning that File.
        fun createRequestBody(bitmap: Bitmap, fileName: String): File {
            // Named by the current time in milliseconds, so two calls within the same millisecond
            // share one file. MyApplication.instance must already be set, or the !! throws.
            val file = File(MyApplication.instance!!.cacheDir, "${System.currentTimeMillis()}.jpg")
            // The boolean result is ignored; if the name already exists, FileOutputStream below
            // truncates that file anyway.
            file.createNewFile()
            // The whole JPEG is built in memory first, so the file gets it in a single write.
            val bos = ByteArrayOutputStream()
            // Quality runs from 0 to 100; 40 keeps the file small at the cost of visible detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos)
            // A failure to open the file is printed and turned into null rather than thrown.
            val stream: FileOutputStream? = try {
                FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
            // Write and flush errors are printed and swallowed, so the File is still returned and
            // may be empty or hold a partial image.
            try {
                stream!!.write(bos.toByteArray())
                stream.flush()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return file
        }
    }
}
