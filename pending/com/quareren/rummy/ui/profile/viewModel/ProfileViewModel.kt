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
}
