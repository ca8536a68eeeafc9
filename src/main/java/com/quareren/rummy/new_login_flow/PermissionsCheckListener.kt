/*
 * Runs after the Dexter permission request finishes. It asks the view model whether the mobile
 * number exists and routes the observed result: success opens the OTP popup, error code 100 starts
 * the reCAPTCHA step, and anything else shows the server's description in a snackbar.
 */
package com.quareren.rummy.new_login_flow

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.showSnack
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionsCheckListener(
    private val activity: GuestUserActivity,
    private val checkDeviceUsageInfo: CheckDeviceUsageInfo
) : MultiplePermissionsListener {

    /**
     * The report is never inspected, so the number check runs whether permissions were granted or
     * denied.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {

        val checkResponse =
            activity.guestUserViewModel.checkMobileExists(checkDeviceUsageInfo.mobile)
        checkResponse.observe(activity) { model -> handleCheckResult(activity, checkDeviceUsageInfo, model) }
    }

    /**
     * Continues the request without showing any rationale to the user.
     */
    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
        token.continuePermissionRequest()
    }

    companion object {

        private fun handleCheckResult(activity: GuestUserActivity, checkDeviceUsageInfo: CheckDeviceUsageInfo, model: BaseModel) {
            when {
                model.success -> activity.showOtpPopup(checkDeviceUsageInfo.mobile)
                // This case is reached only when success is false.
                model.errorCode == 100 -> activity.getReCaptcha(checkDeviceUsageInfo.mobile)
                else -> activity.showSnack(model.description)
            }
        }
    }
}
