/*
 * Registers a user by mobile number. It gathers a device id, an FCM token and an advertising id
 * through nested callbacks. It then sends them, with the number and the reCAPTCHA token, to the
 * create-user API and publishes the reply as LiveData.
 */
package com.quareren.rummy.ui.login.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.getAdId
import com.quareren.rummy.extensions.getFcmToken
import com.quareren.rummy.extensions.uniqueId
import com.quareren.rummy.ui.login.models.CreateUserByMobileResponse

class RegistrationViewModel : BaseViewModel() {

    var _createUserByMobileResponse = MutableLiveData<CreateUserByMobileResponse>()
    val createUserByMobileResponse: LiveData<CreateUserByMobileResponse> = _createUserByMobileResponse

    fun createUserByMobile(mobile: String, reCaptchaToken: String) {
        // When appContext is null the whole chain is skipped, so no request is sent and no value
        // is published.
        MyApplication.appContext?.uniqueId { deviceId ->
            getFcmToken { fcmToken ->
                getAdId { adId ->
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("mobile", mobile)
                    jsonObject.addProperty("product", "RUMMY")
                    jsonObject.addProperty("aaid", adId)
                    jsonObject.addProperty("deviceId", deviceId)
                    jsonObject.addProperty("fcmId", fcmToken)
                    jsonObject.addProperty("osType", "Android")
                    jsonObject.addProperty("token", reCaptchaToken)
                    // This call sits inside the innermost callback, so it runs only after all
                    // three ids have been delivered and the request carries every field built
                    // above.
                    apiServicesPlatform.createUser(jsonObject).execute(
                        activity,
                        showLoading = true
                    ) {
                        _createUserByMobileResponse.value = it
                    }
                }
            }
        }
    }
}
