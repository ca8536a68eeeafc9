/*
 * Checks whether a mobile number is registered once a Dexter permission request finishes, then
 * routes the reply. The check runs whatever the report holds. Its LiveData is observed with the
 * activity as lifecycle owner, and each emission goes to the shared handler, which opens the OTP
 * popup, fetches a reCAPTCHA or shows the error description.
 */
package com.quareren.rummy.new_login_flow

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.showSnack
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class CheckMobileExitsListener(
    val activity: GuestUserActivity,
    private val mobileNumber: String,
    private val reCaptchaToken: String?
) : MultiplePermissionsListener {
    /**
     * Continues the request without showing any rationale, so it moves straight on to
     * onPermissionsChecked.
     */
    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) = token.continuePermissionRequest()


    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // A null token is sent as an empty string, which also rules out the error-100 reCAPTCHA
        // branch in the handler.
        activity.guestUserViewModel.checkMobileExists(mobileNumber, reCaptchaToken.orEmpty()).observe(
            activity
        ) { model -> onExistsResult(activity, mobileNumber, model, reCaptchaToken.orEmpty()) }
    }

    companion object {
        fun onExistsResult(activity: GuestUserActivity, mobileNumber: String, info: BaseModel, reCaptchaToken: String) =
            handleExistsResult(activity, mobileNumber, info, reCaptchaToken)

        private fun handleExistsResult(activity: GuestUserActivity,
            mobileNumber: String, info: BaseModel, reCaptchaToken: String ) {
            with(activity) {
                when {
                    info.success -> showOtpPopup(mobileNumber)
                    // Error code 100 on a check that carried a reCAPTCHA token fetches one for the
                    // same number instead of showing a message; without a token the message shows.
                    info.errorCode == 100 && reCaptchaToken.isNotEmpty() -> getReCaptcha(mobileNumber)
                    else -> showSnack(info.description)
                }
            }
        }
    }
}
