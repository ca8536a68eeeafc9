package com.quareren.rummy.ui.profile.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.ui.CheckBannedStateRespone
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.ui.profile.model.UserProfileDetails
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import com.github.salomonbrys.kotson.jsonObject
import android.graphics.Bitmap
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.retrofit.ApiInterfacePlatform.Companion.createRequestBody
import com.quareren.rummy.retrofit.ApiInterfacePlatform.Companion.createRequestBodyForGif
import com.quareren.rummy.ui.kyc_related_classes.model.DecentroKycResponse
import com.quareren.rummy.ui.login.models.LoginResponse
import com.quareren.rummy.ui.profile.model.AvatarPicsDetails
import com.quareren.rummy.ui.profile.model.GameStatsDetails
import com.quareren.rummy.ui.profile.model.GetDepositeLimit
import com.quareren.rummy.ui.profile.model.UpdateDepositeLimit
import okhttp3.MultipartBody
import java.io.File

/**
 * The signed-in user's profile, KYC state and location verdict, shared by every BaseActivity
 * (BaseActivity.profileViewModel).
 */
class ProfileViewModel : BaseViewModel() {

    val userProfileInfo = MutableLiveData<UserProfileDetailsInfo>()

    val _kycDetailsInfo = MutableLiveData<KycDetails.KycDetailsInfo>()
    val kycDetailsInfo: LiveData<KycDetails.KycDetailsInfo> = _kycDetailsInfo

    /** Posted true by BaseActivity.fetchLocation once permission is granted and location is on. */
    val weHaveLocationPermission = MutableLiveData<Boolean>()

    /** (state, country) of the last fix, upper case without spaces; "undefined" when unknown. */
    private val _location = MutableLiveData<Pair<String, String>?>()
    val location: LiveData<Pair<String, String>?> = _location

    /** The server's verdict for the last fix (info true = banned state). */
    private val _checkBannedState = MutableLiveData<CheckBannedStateRespone?>()
    val checkBannedState: LiveData<CheckBannedStateRespone?> = _checkBannedState

    /** Staff accounts skip the play restrictions (checkUserAllowToPlay). */
    val isStaff: Boolean
        get() = userProfileInfo.value?.user_category == "STAFF"

    fun getUserProfileDetailsInfo(showLoader: Boolean = true, callback: (UserProfileDetails) -> Unit = {}) {
        apiServicesPlatform.getUserProfileDetails().execute(activity, showLoader) {
            if (it.success) userProfileInfo.value = it.info
            callback(it)
        }
    }

    /** Reloads the profile; [force] sends the call even while the same request is in flight. */
    fun getUserProfileDetailsInfo(showLoader: Boolean, force: Boolean) {
        apiServicesPlatform.getUserProfileDetails().execute(activity, showLoader, force = force) {
            if (it.success) userProfileInfo.value = it.info
        }
    }

    fun getKycStatus(showLoader: Boolean = true, callback: (KycDetails) -> Unit = {}) {
        apiServicesPlatform.getKycStatus().execute(activity, showLoader) {
            if (it.success) _kycDetailsInfo.value = it.info
            callback(it)
        }
    }

    fun setLocationInfo(stateCountry: Pair<String, String>) {
        _location.value = stateCountry
    }

    fun checkBannedState(latitude: Double, longitude: Double) {
        apiInterfaceLocation.CheckBannedStates(
            jsonObject("latitude" to latitude, "longitude" to longitude)
        ).execute(activity) {
            _checkBannedState.value = it
        }
    }

    /** The cached profile itself, for callers that observe or patch it in place. */
    @JvmName("userProfileInfoLiveData")
    fun getUserProfileInfo(): MutableLiveData<UserProfileDetailsInfo> = userProfileInfo

    /** The payment option the user paid with last ("others" when the server sent none). */
    val last_used_payment_option: String?
        get() = userProfileInfo.value?.last_used_payment_option

    /** Logs the user out on the server; the screen clears local data on success. */
    fun logout(): LiveData<BaseModel> {
        val result = MutableLiveData<BaseModel>()
        apiServicesPlatform.logout().execute(activity, true) { result.value = it }
        return result
    }

    /** Asks for a review of the fraud restriction; [agree] is the first check box of the form. */
    fun requestFraudReview(agree: Boolean, comment: String, callback: (AnyModel) -> Unit) {
        apiServicesPlatform.requestFraudReview(jsonObject("agree" to agree, "comment" to comment))
            .execute(activity, true) { callback(it) }
    }

    /** Result of the last username check; null when nothing was checked yet. */
    val _checkName = MutableLiveData<BaseModel?>()
    val checkName: LiveData<BaseModel?> = _checkName

    fun checkUserName(userName: String) {
        apiServicesPlatform.checkUserName(jsonObject("userName" to userName))
            .execute(activity) { _checkName.value = it }
    }

    private val _allAvatarPics = MutableLiveData<AvatarPicsDetails>()

    /** The avatar list; fetched on first use. */
    val allAvatarPics: LiveData<AvatarPicsDetails>
        get() {
            if (_allAvatarPics.value == null) getAllAvatarPics()
            return _allAvatarPics
        }

    @JvmName("fetchAllAvatarPics")
    fun getAllAvatarPics(): LiveData<AvatarPicsDetails> {
        apiServicesPlatform.getAllAvatarPics().execute(activity, true) { _allAvatarPics.value = it }
        return _allAvatarPics
    }

    fun uploadProfilePic(bitmap: Bitmap): LiveData<LoginResponse> {
        val result = MutableLiveData<LoginResponse>()
        apiServicesPlatform.uploadProfilePic(createRequestBody(bitmap, "profile_pic"))
            .execute(activity, true) { result.value = it }
        return result
    }

    fun uploadAvatarPic(avatarUrl: String): LiveData<LoginResponse> {
        val result = MutableLiveData<LoginResponse>()
        apiServicesPlatform.uploadAvatarPic(jsonObject("profile_pic" to avatarUrl))
            .execute(activity, true) { result.value = it }
        return result
    }

    /**
     * Sends the new username with either a picked picture or a chosen avatar url (the fraud
     * "update name and picture" screen).
     */
    fun reUpdateUserDetails(bitmap: Bitmap?, avatarUrl: String?, userName: String, callback: (LoginResponse) -> Unit) {
        val payload = MultipartBody.Part.createFormData(
            "payload", jsonObject("userName" to userName, "avatar_url" to (avatarUrl ?: "")).toString()
        )
        val picture = if (bitmap != null) createRequestBody(bitmap, "profile_pic")
        else MultipartBody.Part.createFormData("profile_pic", avatarUrl ?: "")
        val avatar = MultipartBody.Part.createFormData("avatar_url", avatarUrl ?: "")
        apiServicesPlatform.reUpdateUserDetails(payload, picture, avatar)
            .execute(activity, true) { callback(it) }
    }

    fun uploadMemePic(image: File, callback: (AnyModel) -> Unit) {
        apiServicesPlatform.uploadMeme(createRequestBodyForGif(image, "meme"))
            .execute(activity, true) { callback(it) }
    }

    /** Game stats of the signed-in user for a period (ProfileStatusType: today, week ...). */
    fun getGameStats(filterType: String, callback: (GameStatsDetails) -> Unit) {
        apiServicesGame.getGameStatsData(jsonObject("filter_type" to filterType))
            .execute(activity, true) { if (it.success) callback(it) }
    }

    /** Profile of another player, by user id. */
    fun getOpponentProfileDetails(userId: String, callback: (UserProfileDetails) -> Unit) {
        apiServicesPlatform.getOpponentProfileDetails(userId).execute(activity, true) { callback(it) }
    }

    private val _depositLimit = MutableLiveData<GetDepositeLimit>()
    val getDespositeLimit: LiveData<GetDepositeLimit> = _depositLimit

    fun getDepositLimit() {
        apiServicesPlatform.getDepositLimit().execute(activity, true) { _depositLimit.value = it }
    }

    private val _updateDepositLimits = MutableLiveData<UpdateDepositeLimit>()
    val updateDepositLimits: LiveData<UpdateDepositeLimit> = _updateDepositLimits

    /** [type] "0" lowers the limit, "1" raises it. */
    fun updateDepositLimits(amount: Double, type: String) {
        apiServicesPlatform.updateDepositLimits(jsonObject("limit" to amount, "type" to type))
            .execute(activity, true) { _updateDepositLimits.value = it }
    }

    fun decentroPanKyc(panNumber: String, dob: String, callback: (DecentroKycResponse) -> Unit) {
        apiServicesPlatform.decentroPanKyc(jsonObject("pan_number" to panNumber, "dob" to dob))
            .execute(activity, true) { callback(it) }
    }

    fun decentroAadharKyc(aadharNumber: String, callback: (DecentroKycResponse) -> Unit) {
        apiServicesPlatform.decentroAadhaarKyc(jsonObject("aadhaar_number" to aadharNumber))
            .execute(activity, true) { callback(it) }
    }

    fun likeLobbyBanner(id: Long, callback: (BaseModel) -> Unit) {
        apiServicesPlatform.likeBanner(jsonObject("id" to id)).execute(activity) { callback(it) }
    }

    private val _bloclMeResponse = MutableLiveData<BaseModel>()
    val bloclMeResponse: LiveData<BaseModel> = _bloclMeResponse

    /** Suspends the account: [type] "Permanent" or "Temporary", [blockType] "DAY" or "WEEK". */
    fun blockMe(type: String, blockType: String) {
        apiServicesPlatform.blockMe(jsonObject("type" to type, "blockType" to blockType))
            .execute(activity, true) { _bloclMeResponse.value = it }
    }

    private val _checkReferralCode = MutableLiveData<BaseModel>()

    /** Checks a referral code before it is applied. */
    fun checkReferralCode(code: String): LiveData<BaseModel> {
        val result = MutableLiveData<BaseModel>()
        apiServicesBonus.checkReferralCode(jsonObject("referralCode" to code))
            .execute(activity, true) {
                _checkReferralCode.value = it
                result.value = it
            }
        return result
    }
}
