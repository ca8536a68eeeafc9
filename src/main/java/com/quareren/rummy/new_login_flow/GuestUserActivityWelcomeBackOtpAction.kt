/*
 * Runs as the confirm callback of a welcome-back bottom sheet: it closes the sheet, starts the
 * activity's OTP listener for the stored mobile number, then either checks the number with the
 * server or first requests SMS permission. A successful server reply opens the OTP popup. Error
 * code 100 leads to a reCAPTCHA step, and any other failure shows the reply's description in a
 * snackbar.
 */
package com.quareren.rummy.new_login_flow

import android.Manifest
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.isFromPlayStore
import com.quareren.rummy.extensions.showSnack
import com.karumi.dexter.Dexter

class GuestUserActivityWelcomeBackOtpAction(
    val dialog: BottomSheetDialog,
    val activity: GuestUserActivity,
    val checkDeviceUsageInfo: CheckDeviceUsageInfo
) : () -> Unit {
    override operator fun invoke() {
        dialog.dismiss()
        activity.startOtpListeningClient(checkDeviceUsageInfo.mobile)
        // Play Store builds skip the RECEIVE_SMS permission request. Other builds hand the rest of
        // the flow to PermissionsCheckListener once Dexter reports the permission result.
        if (isFromPlayStore()) {
            activity.guestUserViewModel.checkMobileExists(checkDeviceUsageInfo.mobile)
                .observe(activity, Observer {
                    handleDeviceUsageResult(activity, checkDeviceUsageInfo, it)
                })
        } else {
            Dexter.withActivity(activity).withPermissions(Manifest.permission.RECEIVE_SMS)
                .withListener(
                    PermissionsCheckListener(
                        activity,
                        checkDeviceUsageInfo
                    )
                ).check()
        }
    }

    companion object {
        private fun handleDeviceUsageResult(
            activity: GuestUserActivity,
            checkDeviceUsageInfo: CheckDeviceUsageInfo,
            it: BaseModel
        ) {
            if (it.success) {
                activity.showOtpPopup(checkDeviceUsageInfo.mobile)
            } else if (it.errorCode == 100) {
                activity.getReCaptcha(checkDeviceUsageInfo.mobile)
            } else {
                activity.showSnack(it.description)
            }
        }
    }
}
