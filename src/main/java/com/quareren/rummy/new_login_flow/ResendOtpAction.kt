/*
 * Logs a resend-OTP analytics event with the mobile number, then resends the code. It reads a
 * captcha flag from web settings JSON cached in shared preferences and either goes through the
 * activity's captcha validation or calls the view model directly.
 */
package com.quareren.rummy.new_login_flow

import android.os.Bundle

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.splash_screen.model.WebPageUrlsInfo
import com.quareren.rummy.utils.Constants

class ResendOtpAction(
    private val activity: GuestUserActivity,
    private val mobileNumber: String,
) : () -> Unit {

    override fun invoke() {

        val bundle = Bundle()
        bundle.putString("Mobile_Number", mobileNumber)

        Constants.FirebaseCustomEvents.Resent_OTP.event triggerCustomFirebaseEvent bundle

        val json = MyApplication.sharedPreferences.getString("REMOTE_CONFIG_WEB_URLS", null)

        // A missing preference leaves webData null, which takes the direct path just as a false
        // flag does.
        val webData = json?.let {
            object : TypeToken<WebPageUrlsInfo>() {
            }.type.let { type -> gson.fromJson<WebPageUrlsInfo>(json, type) }
        }

        // Comparing with true treats both null and false as "captcha off".
        if (webData?.isCaptchaEnabled == true) {
            activity.resendOtpValidate(mobileNumber)
        } else {
            activity.guestUserViewModel.resendOtp(mobileNumber, "")
        }
    }
}
