/*
 * Submits the OTP typed in the dialog. It logs a submit event, sends the number and code to the
 * view model and observes the login response. On success it stores the login info, user id and
 * mobile number, sets the analytics user id, closes both login dialogs, moves on and fetches
 * active tournaments. On failure it shows the server's description under the OTP field.
 */
package com.quareren.rummy.new_login_flow

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.chaos.view.PinView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.extensions.addFirebaseUserProperties
import com.quareren.rummy.extensions.isFromPlayStore
import com.quareren.rummy.extensions.isUserAllowedPopupExtension
import com.quareren.rummy.extensions.putModel
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.login.models.LoginResponse
import com.quareren.rummy.utils.Constants

class VerifyOtpAction(
    private val mobileNumber: String?,
    private val dialog: BottomSheetDialog,
    private val activity: GuestUserActivity
) : () -> Unit {

    override fun invoke() {

        val bundle = Bundle()
        // A null number becomes an empty string, both for this event and for the verification
        // request.
        bundle.putString("Moblie_Number", mobileNumber.orEmpty())

        Constants.FirebaseCustomEvents.Submit_OTP.event triggerCustomFirebaseEvent bundle

        val pinView: PinView = dialog.findViewById<PinView>(R.id.otp_view)!!
        val otp = pinView.text.toString()
        // An empty PIN sends no request and leaves the dialog open.
        if (otp.isNotEmpty()) {
            val loginRequest = activity.guestUserViewModel.verifyUserByOtp(mobileNumber.orEmpty(), otp)
            loginRequest.observe(activity) { response -> handleLoginResponse(mobileNumber, activity, response) }
        }
    }

    companion object {

        /**
         * Runs once for each response the observer receives.
         */
        private fun handleLoginResponse(mobileNumber: String?, activity: GuestUserActivity, response: LoginResponse) {
            if (response.success) {
                putModel("loginInfo", response.info)
                putString("USER_ID", response.info.user_unique_id)
                putString("MOBILE", mobileNumber)

                addFirebaseUserProperties("USER_ID", response.info.user_unique_id)

                activity.mobileNumberBottomSheetDialog?.dismiss()
                activity.otpBottomSheetDialog?.dismiss()

                // Only store installs check is_allowed_user; other installs proceed at once.
                if (isFromPlayStore()) {
                    when {
                        response.info.is_allowed_user -> activity.goToNext()
                        // Reached only when the flag is false, so the two branches cover every
                        // case.
                        !response.info.is_allowed_user -> handleIsAllowedPopup(response, activity)
                    }
                } else {
                    activity.goToNext()
                }

                // Fetched after navigation starts, on every success path.
                activity.tourneysViewModel.getActiveTournaments()
            } else {
                activity.otpBottomSheetDialog?.findViewById<TextView>(R.id.et_otp_error)?.visibility = View.VISIBLE
                activity.otpBottomSheetDialog?.findViewById<TextView>(R.id.et_otp_error)?.text = response.description
            }
        }

        /**
         * Marks the user allowed before showing the popup and again in its callback; goToNext runs
         * only from that callback.
         */
        private fun handleIsAllowedPopup(response: LoginResponse, activity: GuestUserActivity) {
            response.info.is_allowed_user = true

            activity.isUserAllowedPopupExtension {
                response.info.is_allowed_user = true
                activity.goToNext()
            }

        }


    }
}
