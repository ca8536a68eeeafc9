/*
 * Wraps the login-flow server calls behind LiveData: each method builds a JSON body, runs it
 * through apiServicesPlatform with `activity`, and publishes the decoded reply. Device-usage and
 * resend replies land in fields that observers keep watching. checkMobileExists returns a fresh
 * LiveData per call, while verifyUserByOtp returns its shared field.
 */
package com.quareren.rummy.new_login_flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonObject
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.getAdId
import com.quareren.rummy.extensions.getFcmToken
import com.quareren.rummy.extensions.isFromPlayStore
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.uniqueId
import com.quareren.rummy.ui.login.models.LoginResponse
import com.quareren.rummy.ui.login.models.ResendOTP
import com.quareren.rummy.utils.IpUtils

class GuestUserViewModel : BaseViewModel() {

    /**
     * Public and mutable alongside its read-only view; checkMobileExists() does not write here but
     * replies through a new LiveData instead.
     */
    val _checkMobileExists = MutableLiveData<BaseModel>()
    val checkMobileExists : LiveData<BaseModel> = _checkMobileExists;
    val verifyUserByOtp = MutableLiveData<LoginResponse>()
    private var _resendOtpModel = MutableLiveData<ResendOTP>()
    val resendOtpModel: LiveData<ResendOTP> = _resendOtpModel
    /** The reCAPTCHA token the last resend carried. */
    var resendOtpToken: String? = null
    private val _checkDeviceUsageResponse = MutableLiveData<CheckDeviceUsageResponse>()
    val checkDeviceUsageResponse: LiveData<CheckDeviceUsageResponse> = _checkDeviceUsageResponse


    /**
     * Sends only the device's unique id, and nothing is sent when the application context is null.
     * Each reply replaces the previous value in checkDeviceUsageResponse.
     */
    fun checkDeviceUsage() {
        MyApplication.appContext?.uniqueId {
            val jsonObject = JsonObject()
            jsonObject.addProperty("device_id", it)
            apiServicesPlatform.checkDeviceUsage(jsonObject).execute(activity, true) {
                _checkDeviceUsageResponse.value = it
            }
        }
    }

    /**
     * An empty token is sent when no reCAPTCHA was solved. Each call gets its own LiveData, so an
     * observer sees only the reply to its own request.
     */
    fun checkMobileExists(mobile: String, reCaptchaToken: String = "") : LiveData<BaseModel>{

        val callLoginVerify = MutableLiveData<BaseModel>()
        apiServicesPlatform.checkMobileExists(
            jsonObject("mobile" to mobile, "token" to reCaptchaToken)
        ).execute(
            activity, true
        ) {
            callLoginVerify.postValue(it)

        }
        return callLoginVerify
    }


    fun resendOtp(mobile: String, token: String?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("mobile", mobile)
        jsonObject.addProperty("userId", retrieveString("USER_ID"))
        // A null token is stored in the body as a JSON null, and the same value is kept in
        // resendOtpToken.
        jsonObject.addProperty("token", token)
        resendOtpToken = token
        apiServicesPlatform.resendOTP(jsonObject).execute(activity, true) {
            _resendOtpModel.value = it
        }
    }



    /**
     * Device id, FCM token and advertising id are gathered through nested callbacks, so the
     * request goes out only after all three arrive. The same field is returned on every call, so a
     * new observer may first receive an earlier reply.
     */
    fun verifyUserByOtp(mobile: String, otp: String) : LiveData<LoginResponse> {
        MyApplication.appContext?.uniqueId { androidDeviceId ->
            getFcmToken { fcmId ->
                getAdId { aaId ->
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("mobile", mobile)
                    jsonObject.addProperty("otp", otp)
                    jsonObject.addProperty("aaid", aaId)
                    jsonObject.addProperty("device_id", androidDeviceId)
                    jsonObject.addProperty("fcm_id", fcmId)
                    jsonObject.addProperty("user_service_provider", "")
                    // call to fetch ip address of user
                    jsonObject.addProperty("client_ip_address", IpUtils.fetchIPAddress())
                    jsonObject.addProperty("source", if (isFromPlayStore()) "PLAYSTORE" else "WEBSITE")
                    apiServicesPlatform.verifyUserByOtp(jsonObject).execute(
                        activity, true
                    ) {
                        this.verifyUserByOtp.value = it
                    }

                }
            }
        }
        return this.verifyUserByOtp
    }


}
