package com.quareren.rummy.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.common.base.RummyApplication
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.extensions.addFirebaseUserProperties
import com.quareren.rummy.common.utils.extensions.executeApiCall
import com.quareren.rummy.common.utils.extensions.putUserBoolean
import com.quareren.rummy.common.utils.extensions.putUserString
import com.quareren.rummy.common.utils.extensions.showLogout
import com.quareren.rummy.profile.data.GetAllAvatars
import com.quareren.rummy.profile.data.GetProfileResponse
import com.quareren.rummy.profile.data.UpdateUserName
import com.quareren.rummy.profile.data.VerifyKycApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Each call goes through executeApiCall with this ViewModel. A callback passed to a method fires
 * only for the outcomes that method wires up.
 */
class ProfileViewModel(private val apiService: ApiService) : ViewModel() {

    private val _getProfile = MutableLiveData<GetProfileResponse>()
    val getProfile: LiveData<GetProfileResponse> = _getProfile

    /**
     * On success, the user fields are cached first, then the callback runs, then observers get the
     * response. So the callback can already read the cached values, and it runs before the
     * LiveData updates. A blocked response leaves both the cache and the LiveData untouched.
     */
    fun getProfile(callback: ((GetProfileResponse) -> Unit)? = null) {
        executeApiCall(
            viewModel = this,
            call = { apiService.getProfile() },
            onSuccess = { response ->
                putUserString("USER_ACCOUNT_ID", response.data.user_id)
                putUserString("USER_NAME", response.data.user_name)
                putUserString("MOBILE", response.data.mobile)
                putUserString("USER_PROFILE_PIC", response.data.user_profile_pic)
                putUserBoolean("PAN_VERIFIED", response.data.pan_verified)
                putUserBoolean("ADDRESS_VERIFIED", response.data.address_verified)
                putUserBoolean("IS_STAFF", response.data.is_staff)
                putUserBoolean("IS_ACTIVE", response.data.is_active)
                putUserBoolean("IS_FTD_DONE_BY_USER", response.data.ftd_completed)
                putUserBoolean("IS_USER_NAME_UPDATED", response.data.user_name_updated)
                putUserBoolean("KYC_REQUIRED_FOR_DEPOSIT", response.data.kyc_required_for_deposit)

                FirebaseCrashlytics.getInstance().setUserId(response.data.user_id)
                addFirebaseUserProperties("USER_ID", response.data.user_id)
                addFirebaseUserProperties("USER_NAME", response.data.user_name)

                callback?.invoke(response)
                _getProfile.value = response
            },
            onBlockedResponse = { response ->
                // A blocked account is logged out from the current screen
                if (response.message.contains("blocked")) {
                    // With no current activity, the safe call skips the logout prompt, so the
                    // blocked message is dropped.
                    RummyApplication.currentActivity?.showLogout(response.message)
                }
            }
        )
    }

    /**
     * There is no onBlockedResponse here, so a blocked reply never reaches the callback.
     */
    fun getAllAvatars(callback: ((GetAllAvatars) -> Unit)? = null)
        = executeApiCall(
            viewModel = this,
            call = { apiService.getAllAvatars() },
            onSuccess = { callback?.invoke(it) }
        )

    /**
     * The same callback receives both success and blocked replies, so the caller must inspect the
     * response to tell them apart.
     */
    fun doLogout(callback: ((BaseResponse) -> Unit)? = null)
        = executeApiCall(
            viewModel = this,
            call = { apiService.logout() },
            onSuccess = { callback?.invoke(it)},
            onBlockedResponse = {callback?.invoke(it)}
        )

    /**
     * Here file is a String passed as is, unlike updateUserAvatar, which uploads a File.
     */
    fun updateDefaultAvatar(option: String, image: String, file: String, callback: ((BaseResponse) -> Unit)? = null)
        = executeApiCall(
            viewModel = this,
            call = { apiService.updateDefaultAvatar(option, image, file) },
            onSuccess = { callback?.invoke(it) },
            onBlockedResponse = { callback?.invoke(it) }
        )

    /**
     * The request is sent as multipart: option and image as text/plain parts, and the file under
     * the part name "file" with its own name, always labelled image/jpeg. A blocked reply does not
     * reach the callback.
     */
    fun updateUserAvatar(option: String, image: String, file: File, callback: ((BaseResponse) -> Unit)? = null)
        = executeApiCall(
            viewModel = this,
            call = {
                val optionBody = option.toRequestBody("text/plain".toMediaType())
                val imageBody = image.toRequestBody("text/plain".toMediaType())
                val requestFile = file.asRequestBody("image/jpeg".toMediaType())
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                apiService.updateUserAvatar(optionBody, imageBody, body)
            },
            onSuccess = { callback?.invoke(it) }
        )

    fun updateUserName(updateUserName: UpdateUserName, callback: ((BaseResponse) -> Unit)? = null)
        = executeApiCall(
            viewModel = this,
            call = { apiService.updateUserName(updateUserName) },
            onSuccess = { callback?.invoke(it)},
            onBlockedResponse = { callback?.invoke(it) }
        )

    /**
     * Success and blocked replies go to separate callbacks, and either may be null.
     */
    fun verifyKyc(verifyKycRequest: VerifyKycApi.VerifyKycRequest, onSuccess: ((VerifyKycApi.VerifyKycResponse) -> Unit)? = null, onBlockedResponse: ((BaseResponse) -> Unit)? = null)
        = executeApiCall(
            viewModel = this,
            call = { apiService.verifyKyc(verifyKycRequest) },
            onSuccess = { onSuccess?.invoke(it) },
            onBlockedResponse = { onBlockedResponse?.invoke(it) }
        )
}
