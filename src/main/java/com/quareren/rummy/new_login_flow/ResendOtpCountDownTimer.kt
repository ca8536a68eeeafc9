/*
 * Counts down 30 seconds in one-second ticks. While it runs, the resend link in the OTP dialog
 * stays disabled and shows the seconds left; at the end the link is re-enabled as underlined text.
 */
package com.quareren.rummy.new_login_flow

import android.os.CountDownTimer
import android.text.Html
import android.widget.TextView

import com.quareren.rummy.R

class ResendOtpCountDownTimer(
    private val activity: GuestUserActivity
) : CountDownTimer(30_000, 1_000) {

    override fun onFinish() {
        // Does nothing if the dialog or the view is absent.
        activity.otpBottomSheetDialog
            ?.findViewById<TextView>(R.id.tv_resend_otp)
            ?.run {
                alpha = 1f
                isEnabled = true
                text = Html.fromHtml("<u>Resend OTP</u>")
            }
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.otpBottomSheetDialog
            ?.findViewById<TextView>(R.id.tv_resend_otp)
            ?.run {
                isEnabled = false
                // Integer division floors the value, so 29,400 ms left shows as "29 sec".
                text = "(${millisUntilFinished / 1000} sec)"
            }
    }

}
