/*
 * Declares the Retrofit endpoints behind account, login, KYC, bank, avatar, meme, email and
 * referral requests, plus a companion with two helpers that turn an image into a multipart part
 * for the upload methods. Each method only builds a Call, and nothing is sent until a caller
 * executes or enqueues it. Every relative path resolves against the base URL of the Retrofit
 * instance that creates the implementation. Body methods take a Gson JsonObject or JsonElement
 * that the configured converter serializes, while @Multipart methods take parts built by the
 * companion helpers or by callers. Paths must match the server exactly, trailing slashes included,
 * since "login/" and "login" are different URLs.
 */
package com.quareren.rummy.retrofit

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quareren.rummy.GetLocationInfoResponse
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.getMimeType
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.new_login_flow.CheckDeviceUsageResponse
import com.quareren.rummy.ui.game.model.MemeList
import com.quareren.rummy.ui.kyc_related_classes.model.DecentroKycResponse
import com.quareren.rummy.ui.kyc_related_classes.model.PanDetails
import com.quareren.rummy.ui.kyc_related_classes.model.UploadedDocumentDetails
import com.quareren.rummy.ui.kyc_related_classes.model.UserDocumentDetails
import com.quareren.rummy.ui.login.models.CreateMPinResponse
import com.quareren.rummy.ui.login.models.CreateUserByMobileResponse
import com.quareren.rummy.ui.login.models.LoginResponse
import com.quareren.rummy.ui.login.models.ResendOTP
import com.quareren.rummy.ui.login.models.VerifyOtpResponse
import com.quareren.rummy.ui.manage_bank_accounts.model.BankFromIFSC
import com.quareren.rummy.ui.manage_bank_accounts.model.CreateBankDetails
import com.quareren.rummy.ui.manage_bank_accounts.model.GetBankDetails
import com.quareren.rummy.ui.manage_bank_accounts.model.GetVerification
import com.quareren.rummy.ui.profile.model.AvatarPicsDetails
import com.quareren.rummy.ui.profile.model.GetDepositeLimit
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.ui.profile.model.UpdateDepositeLimit
import com.quareren.rummy.ui.profile.model.UserProfileDetails
import com.quareren.rummy.ui.wallet.model.ChangeDefaultBankResponse
import com.quareren.rummy.ui_new.data.BaseDataClass
import com.quareren.rummy.ui_new.data.MyReferralsResponse
import com.quareren.rummy.ui_new.data.ReferralHistoryResponse
import com.quareren.rummy.ui_new.data.ReferralLeaderboardResponse
import com.quareren.rummy.ui_new.data.ReferralLinkResponse
import com.quareren.rummy.ui_new.data.ReferralPrizesResponse
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Callers use this through a Retrofit-generated implementation, and the type argument of each Call
 * is the model the response body is converted into.
 */
interface ApiInterfacePlatform {

    //User Module

    @POST("userService/checkMobileExists")
    fun checkMobileExists(@Body body: JsonObject): Call<BaseModel>

    /**
     * checkMobileExists above and this method take a JsonObject, while most others accept any
     * JsonElement; both are serialized the same way as the request body.
     */
    @POST("userService/checkDeviceUsage")
    fun checkDeviceUsage(@Body body: JsonObject): Call<CheckDeviceUsageResponse>

    @POST("userService/createUser/")
    fun createUser(@Body body: JsonObject): Call<CreateUserByMobileResponse>

    @POST("userService/resendOTP/")
    fun resendOTP(@Body body: JsonElement): Call<ResendOTP>

    @POST("userService/verifyOTP")
    fun verifyOtp(@Body body: JsonElement): Call<VerifyOtpResponse>

    @POST("userService/createMPIN")
    fun createMPIN(@Body body: JsonElement): Call<CreateMPinResponse>

    @POST("userService/updateUserName/")
    fun updateUserName(@Body body: JsonElement): Call<LoginResponse>

    @POST("userService/resetMPIN")
    fun resetMPIN(@Body body: JsonElement): Call<CreateMPinResponse>

    @POST("userService/forgotMPIN")
    fun forgotMPIN(@Body body: JsonElement): Call<BaseModel>

    @POST("userService/validateMPIN/")
    fun validateMPIN(@Body body: JsonElement): Call<BaseModel>

    @POST("userService/login/")
    fun login(@Body body: JsonElement): Call<LoginResponse>

    @POST("userService/verifyUserByOtp")
    fun verifyUserByOtp(@Body body: JsonElement): Call<LoginResponse>

    @POST("userService/changeMPIN/")
    fun changeMPIN(@Body body: JsonElement): Call<BaseModel>

    @POST("userService/checkUserName/")
    fun checkUserName(@Body body: JsonElement): Call<BaseModel>

    /**
     * Has no parameters, so this POST carries no request data beyond the URL and whatever headers
     * the client adds.
     */
    @POST("userService/logout/")
    fun logout(): Call<BaseModel>

    @GET("userService/getUserProfile/")
    fun getUserProfileDetails(): Call<UserProfileDetails>

    /**
     * user_id is appended as a query value, e.g. userId "42" gives
     * userService/getOpponentProfile?user_id=42, and the result uses the same model as the
     * caller's own profile.
     */
    @GET("userService/getOpponentProfile")
    fun getOpponentProfileDetails(
        @Query("user_id") userId: String
    ): Call<UserProfileDetails>

    @POST("broadcastService/productDownloadInfo")
    fun productDownloadInfo(@Body body: JsonElement): Call<BaseModel>

    @POST("broadcastService/createInviteInfo")
    fun createInviteInfo(@Body body: JsonElement): Call<BaseModel>

    /**
     * Sends one multipart part, such as one built by createRequestBody; uploadAvatarPic below
     * posts to this same path with a JSON body instead.
     */
    @Multipart
    @POST("userService/uploadProfilePic/")
    fun uploadProfilePic(
        @Part file: MultipartBody.Part
    ): Call<LoginResponse>


    // DEPOSIT LIMIT
    @GET("userService/getDepositLimit/")
    fun getDepositLimit(): Call<GetDepositeLimit>

    @POST("userService/changeDepositLimit/")
    fun updateDepositLimits(@Body body: JsonElement): Call<UpdateDepositeLimit>


    //KYC Module

    @POST("userService/getUserState")
    fun getUserState(@Body body: JsonElement): Call<BaseModel>

    @POST("userService/confirmAge")
    fun confirmAge(@Body body: JsonElement): Call<BaseModel>

    @POST("userService/confirmResidence")
    fun confirmResidence(@Body body: JsonElement): Call<BaseModel>

    @GET("userService/getKycStatus")
    fun getKycStatus(): Call<KycDetails>

    @GET("userService/getUserPanInfo/")
    fun getUserPanDetails(): Call<PanDetails>

    /**
     * Despite the get prefix this is sent as a POST with an empty body rather than a GET.
     */
    @POST("userService/checkAddressDetails/")
    fun getUserDocumentDetails(): Call<UserDocumentDetails>

    /**
     * The four uploadDocuments methods post to one path and differ only in whether a
     * documentIdentity part and a second file part are included. Parts go into the request in
     * parameter order.
     */
    @Multipart
    @POST("userService/uploadDocuments/")
    fun uploadSingleDocument(
        @Part addressTypeReq: MultipartBody.Part,
        @Part addrtype: MultipartBody.Part,
        @Part addrCategory: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Call<UploadedDocumentDetails>

    @Multipart
    @POST("userService/uploadDocuments/")
    fun uploadSingleDocumentWithDocId(
        @Part addressTypeReq: MultipartBody.Part,
        @Part addrtype: MultipartBody.Part,
        @Part addrCategory: MultipartBody.Part,
        @Part documentIdentity: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): Call<UploadedDocumentDetails>

    @Multipart
    @POST("userService/uploadDocuments/")
    fun uploadMultipleDocuments(
        @Part addressTypeReq: MultipartBody.Part,
        @Part addrtype: MultipartBody.Part,
        @Part addrCategory: MultipartBody.Part,
        @Part file_1: MultipartBody.Part,
        @Part file_2: MultipartBody.Part
    ): Call<UploadedDocumentDetails>

    @Multipart
    @POST("userService/uploadDocuments/")
    fun uploadMultipleDocumentsWithDocId(
        @Part addressTypeReq: MultipartBody.Part,
        @Part addrtype: MultipartBody.Part,
        @Part addrCategory: MultipartBody.Part,
        @Part documentIdentity: MultipartBody.Part,
        @Part file_1: MultipartBody.Part,
        @Part file_2: MultipartBody.Part
    ): Call<UploadedDocumentDetails>

    /**
     * Each PAN field travels as its own multipart part rather than in a JSON body, so callers must
     * build text parts for the names and dob as well as pan.
     */
    @Multipart
    @POST("userService/pandetails/")
    fun uploadPanDetails(
        @Part pan: MultipartBody.Part,
        @Part first_name: MultipartBody.Part,
        @Part middle_name: MultipartBody.Part,
        @Part last_name: MultipartBody.Part,
        @Part dob: MultipartBody.Part
    ): Call<AnyModel>

    //Bank Module
    @POST("userService/createBankDetails/")
    fun createBankDetails(@Body body: JsonElement): Call<CreateBankDetails>

    @POST("userService/deleteBankDetails/")
    fun deleteBankDetails(@Body body: JsonElement): Call<BaseModel>

    @GET("userService/getBankDetails/")
    fun getBankDetails(): Call<GetBankDetails>

    @POST("userService/changeDefaultBank")
    fun changeDefaultBankAccount(@Body body: JsonElement): Call<ChangeDefaultBankResponse>


    // Avatars Module
    @GET("userService/getAllAvatarPics")
    fun getAllAvatarPics(): Call<AvatarPicsDetails>

    /**
     * Shares its path with the multipart uploadProfilePic, so the two requests differ only in
     * content type and body shape.
     */
    @POST("userService/uploadProfilePic/")
    fun uploadAvatarPic(@Body body: JsonElement): Call<LoginResponse>

    // Meme Module

    @Multipart
    @POST("userService/uploadMeme")
    fun uploadMeme(
        @Part file: MultipartBody.Part
    ): Call<AnyModel>

    @GET("userService/getMemes")
    fun getMemesList(): Call<MemeList>


    // Ask For Review

    @POST("userService/requestReview")
    fun requestFraudReview(@Body body: JsonElement): Call<AnyModel>


    @POST("userService/rateApp")
    fun rateApp(@Body body: JsonElement): Call<BaseModel>

    @GET("userService/getBankDetailsfromRedis/")
    fun getBankDetailsfromIFSC(@Query("ifsc") ifsc: String): Call<BankFromIFSC>

    @FormUrlEncoded
    @POST("userService/getBankVerificationFromUser/")
    fun getVerification(@Field("bankId") bankId: String): Call<GetVerification>

    // Email Verification
    @POST("userService/updateEmail/")
    fun updateUserEmailAddress(@Body body: JsonElement): Call<UserProfileDetails>

    @POST("userService/verifyEmail/")
    fun verifyEmail(@Body body: JsonElement): Call<UserProfileDetails>


    // Referral APIs
    @GET("userService/referral_link")
    fun getReferralLink():Call<BaseDataClass<ReferralLinkResponse>>

    /**
     * This and the other referral methods wrap their payloads in BaseDataClass, so response data
     * is read through that wrapper rather than directly.
     */
    @GET("userService/referral_history")
    fun getReferralHistory():Call<BaseDataClass<ReferralHistoryResponse>>

    @GET("userService/referral_prizes")
    fun getReferralPrizes():Call<BaseDataClass<ReferralPrizesResponse>>

    @GET("userService/referral_leaderboard")
    fun getReferralLeaderboard():Call<BaseDataClass<ReferralLeaderboardResponse>>

    /**
     * Returns the same model as getReferralLeaderboard, so one parsing path serves both the
     * current and the previous board.
     */
    @GET("userService/referral_previous_leaderboard")
    fun getReferralPreviousLeaderboard():Call<BaseDataClass<ReferralLeaderboardResponse>>

    @GET("userService/user_referrals")
    fun getUserReferrals():Call<BaseDataClass<MyReferralsResponse>>

    @POST("userService/blockMe/")
    fun blockMe(@Body body: JsonElement): Call<BaseModel>

    @POST("userService/likeBanner")
    fun likeBanner(@Body body: JsonElement): Call<BaseModel>

    // New Login Flow
    @POST("userService/createSession")
    fun createSession(@Body body: JsonElement): Call<BaseModel>

    /**
     * Unlike the other paths it has no service prefix and ends in a question mark. lat and lon are
     * added as query values straight from the strings given, so callers format the coordinates
     * themselves, e.g. "12.97" and "77.59".
     */
    @GET("reverse?")
    fun getLocationInfo(@Query("lat") latitude:String, @Query("lon") longitude :String) : Call<GetLocationInfoResponse>

    // Re-Verify kyc
    @POST("userService/decentroPanKyc")
    fun decentroPanKyc(@Body body: JsonElement): Call<DecentroKycResponse>

    @POST("userService/decentroAadhaarKyc")
    fun decentroAadhaarKyc(@Body body: JsonElement): Call<DecentroKycResponse>

    /**
     * The OCR methods take only multipart parts. verifyAadharOCR needs two file parts, and
     * verifyDrivingLicenseOCR pairs its file with a dob part.
     */
    @Multipart
    @POST("userService/decentroPanOCR")
    fun verifyPanOCR(
        @Part file: MultipartBody.Part,
    ): Call<DecentroKycResponse>

    @Multipart
    @POST("userService/decentroAadhaarOCR")
    fun verifyAadharOCR(
        @Part fileId: MultipartBody.Part,
        @Part fileAddress: MultipartBody.Part,
    ): Call<DecentroKycResponse>

    @Multipart
    @POST("userService/decentroDrivingLicenseOCR")
    fun verifyDrivingLicenseOCR(
        @Part file: MultipartBody.Part,
        @Part dob: MultipartBody.Part,
    ): Call<DecentroKycResponse>

    @Multipart
    @POST("userService/decentroVoterIdOCR")
    fun verifyVoterIdOCR(
        @Part file: MultipartBody.Part,
    ): Call<DecentroKycResponse>

    @POST("userService/reUpdateUserDetails")
    @Multipart
    fun reUpdateUserDetails(
        @Part payload:MultipartBody.Part,
        @Part panDocument:MultipartBody.Part,
        @Part addressDocument:MultipartBody.Part
    ):Call<LoginResponse>

    /**
     * Companion members of an interface are called through its name, e.g.
     * ApiInterfacePlatform.createRequestBody(bitmap, "file").
     */
    companion object{
        // Compresses the bitmap to JPEG in memory, writes it to a new cache file named by the
        // current time in milliseconds with a .jpg suffix, and wraps that file as a form part.
        fun createRequestBody(bitmap: Bitmap, fileName: String) : MultipartBody.Part{
            // Requires MyApplication.instance to be set; if it is null, a NullPointerException is
            // thrown here before any file is made.
            val context = MyApplication.instance!!
            val f = File(context.cacheDir, System.currentTimeMillis().toString() + ".jpg")
            f.createNewFile()

            //Convert bitmap to byte array
            val bos = ByteArrayOutputStream()
            // Quality 40 on the 0 to 100 scale; lower values give smaller, lossier files.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos)
            var fos: FileOutputStream? = null

            try {
                fos = FileOutputStream(f)
            } catch (e: FileNotFoundException) {
                e.printTrace()
            }

            val fileThumb: File = f



            try {
                // The bytes go to disk because the request body below is built from the file, not
                // from the in-memory array.
                fos!!.write(bos.toByteArray())
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printTrace()
            }

            val reqFile: RequestBody =
                RequestBody.create("image/*".toMediaTypeOrNull(), fileThumb)
            // The form field name comes from the caller, but the uploaded filename is the cache
            // file's timestamp name, not fileName.
            return MultipartBody.Part.createFormData(
                fileName,
                fileThumb.name,
                reqFile
            )
        }

        // Sends an existing file as is, without recompressing, with a content type taken from
        // getMimeType. If that string is not a valid media type, toMediaTypeOrNull gives null and
        // the part carries no Content-Type.
        fun createRequestBodyForGif(bitmap: File, fileName: String):MultipartBody.Part{
            val reqFile = RequestBody.create(bitmap.getMimeType().toMediaTypeOrNull(), bitmap)
            return MultipartBody.Part.createFormData(fileName,bitmap.name,reqFile)
        }
    }
}
